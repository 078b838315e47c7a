/*
 * ProductView presenter that adds nothing beyond BasePresenter4's context constructor.
 */
package unnamed;

import android.content.Context;

public final class ProductPresenter extends BasePresenter4<ProductView, Object> {
    public ProductPresenter(Context context) {
        super(context);
    }
}
