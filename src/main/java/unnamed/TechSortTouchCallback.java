/*
 * Drives drag-to-reorder of technician items through ItemTouchHelper, with swipe off; long press
 * is off too, so drags start only when the caller starts them. When a drag begins, the card is
 * raised, the device vibrates and the listener gets the start position. Each move swaps list
 * entries step by step and notifies the adapter. When the drag ends, the card is lowered and the
 * listener gets the final position and list. A report is dropped, with a toast, whenever the
 * holder has no adapter position.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import android.util.Log;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.RecommendTech;
import com.garvono.shop.share.marketing.officialwebsite.edit.TechEditAdapter;

import java.util.Collections;
import java.util.List;

public final class TechSortTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Optional. When null, nothing is reported, but onMove still reorders the list while dragging.
     */
    public SelectionListener<List<RecommendTech>> sortListener;

    /**
     * Used only in onSelectedChanged; onMove and clearView read the list from the RecyclerView's
     * current adapter instead.
     */
    public final TechEditAdapter adapter;

    public TechSortTouchCallback(TechEditAdapter adapter) {
        this.adapter = adapter;
    }

    // 不支持长按拖拽
    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Drops the elevation raised in onSelectedChanged, then reports the final position and list. Both early
     * returns skip super.clearView.
     */
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.findViewById(R.id.cl_tech).setTranslationZ(0F);
        // When the adapter is not a TechEditAdapter, nothing is reported and super.clearView still
        // runs.
        if (recyclerView.getAdapter() instanceof TechEditAdapter) {
            final List<RecommendTech> models = ((TechEditAdapter) recyclerView.getAdapter()).techs;
            if (sortListener == null) {
                return;
            }
            // -1 is RecyclerView.NO_POSITION, so there is no valid position to report.
            if (viewHolder.getAdapterPosition() == -1) {
                Logger2.log(Log.ERROR, "techSort", "技师位置：" + viewHolder.getAdapterPosition());
                ToastUtils.showToast("操作过于频繁");
                return;
            }
            // Reports where the item came to rest, together with the list already reordered by
            // onMove.
            sortListener.onListRefreshed(viewHolder.getAdapterPosition(), models);
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // These are ItemTouchHelper direction bits: 15 is UP|DOWN|LEFT|RIGHT and 3 is UP|DOWN.
        // Swipe flags are 0, so only dragging is possible.
        int dragFlags;
        // 设置拖拽方向：网格布局上下左右四个方向都可以，否则只能上下
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            dragFlags = 15;
        else
            dragFlags = 3;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items can only swap with rows of the same view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // 不同的ViewHolder间拖动的时候，更新数据的位置以及Adapter中的数据位置并执行notify
        int fromPos = source.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        if (recyclerView.getAdapter() instanceof TechEditAdapter) {
            TechEditAdapter techAdapter = (TechEditAdapter) recyclerView.getAdapter();
            // Adjacent swaps shift each item in between by one. For example, moving position 1 to
            // 4 swaps (1,2), then (2,3), then (3,4), which leaves the dragged item at 4 and the
            // others one step up.
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(techAdapter.techs, i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(techAdapter.techs, i, i - 1);
                }
            }
            // A single notifyItemMoved describes the net move, matching the list after the swaps.
            techAdapter.notifyItemMoved(fromPos, toPos);
        }
        // Returns true even when the adapter is not a TechEditAdapter and nothing moved.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 非空闲状态，即开始拖动
        if (actionState != 0) {
            // The raised elevation is reset to 0 in clearView when the drag ends.
            viewHolder.itemView.findViewById(R.id.cl_tech).setTranslationZ(20F);
            // 拖动的时候震动
            Vibrator vibrator = (Vibrator) viewHolder.itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // vibrate(long) takes milliseconds, so this is a 40 ms pulse.
            vibrator.vibrate(40);
            // The start report needs both a listener and the constructor's adapter; unlike
            // clearView, it reads the list from that adapter.
            if (sortListener != null && adapter != null) {
                if (viewHolder.getAdapterPosition() == -1) {
                    Logger2.log(Log.ERROR, "techSort", "技师位置：" + viewHolder.getAdapterPosition());
                    ToastUtils.showToast("操作过于频繁");
                    return;
                }
                // Gives the start position, which pairs with the final position reported in
                // clearView.
                sortListener.onListAppended(viewHolder.getAdapterPosition(), adapter.techs);
            }
        }
    }

    /**
     * Not reached through swiping, since getMovementFlags sets no swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
