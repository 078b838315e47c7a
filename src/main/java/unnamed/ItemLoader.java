/*
 * Presenter for an ItemLoaderView that adds nothing beyond the base constructor.
 */
package unnamed;

import android.content.Context;

public final class ItemLoader extends BasePresenter4<ItemLoaderView, Object> {
    public ItemLoader(Context context) {
        super(context);
    }
}
