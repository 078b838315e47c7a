/*
 * Only passes the context to BasePresenter4, with ItemViewer as its view type and Object as its
 * second type; it adds no behavior.
 */
package unnamed;

import android.content.Context;

/**
 * Presenter of the activity preview screen. The requests themselves are sent by the screen;
 * ActivityAddCallback and ActivityDetailCallback report back through this presenter's view.
 */
public final class ItemHandler extends BasePresenter4<ItemViewer, Object> {
    public ItemHandler(Context context) {
        super(context);
    }
}
