/*
 * Tells ItemTouchHelper which rows may move, and forwards every accepted move and the end of each
 * drag to an optional listener that must update the data itself.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets list rows be reordered by long-press dragging up or down; the footer row stays put.
 */
public final class DragSortCallback extends ItemTouchHelper.Callback {
    public DragSortListener dragSortListener;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags make the footer impossible to pick up.
        if (viewHolder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            return 0;
        }
        // No swipe directions are given, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rejecting the footer as a target keeps rows from passing it; without a listener nothing
        // moves.
        if (target instanceof FooterLoadMoreAdapter.FooterViewHolder || dragSortListener == null) {
            return false;
        }
        dragSortListener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the row's drawing before the listener hears that the drag ended.
        super.clearView(recyclerView, viewHolder);
        if (dragSortListener != null) {
            dragSortListener.onDragFinished();
        }
    }
}
