/*
 * On click, reports the row position and item given at construction to the adapter's item select
 * listener.
 */
package unnamed;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final BottomListAdapter owner;
    public final int position;
    public final BottomListDialog.BottomListItem item;

    public SelectClickListener(BottomListAdapter owner, int position, BottomListDialog.BottomListItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so later changes apply; a null listener makes the
        // click do nothing.
        ItemSelectListener listener = owner.listener;
        if (listener != null)
            listener.onItemSelected(position, item);
    }
}
