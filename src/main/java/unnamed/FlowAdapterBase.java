/*
 * Subclasses supply the count and the views; the layout field links the adapter to its FlowLayout,
 * and while it is null notifyDataChanged does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvono.shop.share.marketing.activities.flow.FlowLayout;

/**
 * Items of a FlowLayout: their count and one view per item.
 */
public abstract class FlowAdapterBase {
    public FlowLayout layout;

    public abstract int getItemCount();

    public abstract View getView(Context context, int position);

    /**
     * Rebuilds the items of the layout the adapter is attached to.
     */
    public final void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }
}
