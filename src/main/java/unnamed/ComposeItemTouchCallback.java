/*
 * Drives long-press drag reordering of ComposeTypeAdapter rows. When a drag starts, the row is
 * raised and the device vibrates, and the optional callback is told the start position. Each move
 * shifts the adapter's composes list in place. When the drag ends, the elevation is reset and the
 * callback receives the final position along with the reordered list.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ComposeBean;
import com.garvono.shop.share.marketing.officialwebsite.edit.ComposeTypeAdapter;

import java.util.Collections;
import java.util.List;

public final class ComposeItemTouchCallback extends ItemTouchHelper.Callback {
    public final ComposeTypeAdapter adapter;

    /**
     * Optional; when it is null, drags still reorder the list but no positions are reported.
     */
    public SelectionListener<List<ComposeBean>> callback;

    public ComposeItemTouchCallback(ComposeTypeAdapter composeTypeAdapter) {
        adapter = composeTypeAdapter;
    }

    // Grids may be dragged in all four directions (15), lists only up and down (3).
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The second argument 0 sets no swipe directions, so onSwiped is not reached.
        return ItemTouchHelper.Callback.makeMovementFlags(recyclerView.getLayoutManager() instanceof GridLayoutManager ? 15 : 3, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        if (recyclerView.getAdapter() instanceof ComposeTypeAdapter) {
            ComposeTypeAdapter composeTypeAdapter = (ComposeTypeAdapter) recyclerView.getAdapter();
            List<ComposeBean> composes = composeTypeAdapter.composes;
            // A forward move swaps each neighbouring pair in turn: dragging from 1 to 4 swaps
            // (1,2), (2,3) and (3,4), so the item lands at 4 and items 2 to 4 each move back by
            // one. Backward moves mirror this.
            if (adapterPosition < targetPosition) {
                int i = adapterPosition;
                while (i < targetPosition) {
                    int next = i + 1;
                    Collections.swap(composes, i, next);
                    i = next;
                }
            } else {
                int i = adapterPosition;
                while (i > targetPosition) {
                    int previous = i - 1;
                    Collections.swap(composes, i, previous);
                    i = previous;
                }
            }
            composeTypeAdapter.notifyItemMoved(adapterPosition, targetPosition);
        }
        // Returns true even when the adapter is not a ComposeTypeAdapter and nothing was moved.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the elevation that onSelectedChanged raised.
        viewHolder.itemView.findViewById(R.id.item_website_type_set_layout).setTranslationZ(0.0f);
        if (recyclerView.getAdapter() instanceof ComposeTypeAdapter) {
            List<ComposeBean> composes = ((ComposeTypeAdapter) recyclerView.getAdapter()).composes;
            if (callback == null) return;
            // -1 is RecyclerView.NO_POSITION, meaning the holder has no valid adapter position, so
            // a toast is shown instead of reporting a position.
            if (viewHolder.getAdapterPosition() == -1) {
                ToastUtils.showToast("操作过于频繁");
                return;
            }
            callback.onListRefreshed(viewHolder.getAdapterPosition(), composes);
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 0 is ItemTouchHelper's idle state, which is reached when a drag ends; only an active
        // state raises the row and vibrates for 40 ms.
        if (actionState == 0) return;
        viewHolder.itemView.findViewById(R.id.item_website_type_set_layout).setTranslationZ(20.0f);
        ((Vibrator) viewHolder.itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE))
                .vibrate(40);
        // Unlike onMove, this reads the list from the adapter field rather than from the
        // RecyclerView's adapter.
        if (callback == null || adapter == null) return;
        if (viewHolder.getAdapterPosition() == -1) {
            ToastUtils.showToast("操作过于频繁");
            return;
        }
        callback.onListAppended(viewHolder.getAdapterPosition(), adapter.composes);
    }
}
