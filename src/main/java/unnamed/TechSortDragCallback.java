/*
 * Drives drag-to-reorder for the tech sort list through ItemTouchHelper. Long-press dragging is on
 * only when the callback was built in list mode. Each move is applied right away to the
 * RecyclerView's TechSortAdapter3, and on drop the new order is submitted through sortListener.
 * When a drag starts, the item is raised, the device vibrates and the selected position is
 * reported. Swiping is disabled, and sortListener must be a TechSortPresenter because the code
 * casts it to one.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

import android.util.Log;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;

@SuppressWarnings("ALL")
public final class TechSortDragCallback extends ItemTouchHelper.Callback {

    /**
     * Optional; while null, neither drops nor selections are reported.
     */
    public SortDelegate<List<TechSortInfo>> sortListener;
    /**
     * Used only in onSelectedChanged; onMove and clearView read the adapter attached to the
     * RecyclerView instead.
     */
    public final TechSortAdapter3 adapter;
    public boolean dragEnabled = false;

    public TechSortDragCallback (boolean isListMode, TechSortAdapter3 mAdapter) {
        super();

        dragEnabled = isListMode;
        adapter = mAdapter;
    }

    @Override
    public final boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                           RecyclerView.ViewHolder target) {

        if (recyclerView.getAdapter() instanceof TechSortAdapter3) {
            final int srcIndex = viewHolder.getAdapterPosition();
            final int dstIndex = target.getAdapterPosition();
            TechSortAdapter3 adapter = (TechSortAdapter3) recyclerView.getAdapter();
            adapter.moveItem(srcIndex, dstIndex, true);
        }

        // Returns true even when the adapter is not a TechSortAdapter3 and nothing moved.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 当列表处于网格模式时启用上下左右四个方向的拖拽
            final int dragFlags =
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        } else {
            // Linear lists drag only vertically, and the 0 swipe flags in both branches mean no
            // swipe is offered.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        }
    }

    @Override public final boolean isLongPressDragEnabled () {
        return dragEnabled;
    }

    @Override
    public final void clearView (RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Undoes the elevation of 20 set in onSelectedChanged, so the dropped item sits flat
        // again.
        viewHolder.itemView.findViewById(R.id.cl_root).setTranslationZ(0);
        if (recyclerView.getAdapter() instanceof TechSortAdapter3) {

            List<TechSortInfo> techSortInfoList =
                    ((TechSortAdapter3) recyclerView.getAdapter()).techList;
            // Without a listener the drop is not submitted and this method returns before
            // super.clearView.
            if (sortListener == null) {
                return;
            }

            // getAdapterPosition() 返回 RecyclerView.NO_POSITION(-1) 时不提交排序
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                Logger2.log(Log.ERROR, "workSort","排钟位置：" + viewHolder.getAdapterPosition() );
                ToastUtils.showToast("操作过于频繁");
                return;
            }

            ((TechSortPresenter) sortListener).submitSortOrder(viewHolder.getAdapterPosition(), techSortInfoList);
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final void onSelectedChanged (RecyclerView.ViewHolder viewHolder, int actionState) {

        // Any non-idle action state is treated as the start of a drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            Context context = viewHolder.itemView.getContext();
            viewHolder.itemView.findViewById(R.id.cl_root).setTranslationZ(20);
            // 在长按拖拽开始时震动提示
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
           if(null!=sortListener) {
               TechSortAdapter3 adapter = this.adapter;
               if (adapter != null) {
                   // A holder with no adapter position is not reported, and the toast asks the
                   // user to slow down.
                   if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                       Logger2.log(Log.ERROR, "workSort","排钟位置：" + viewHolder.getAdapterPosition() );
                       ToastUtils.showToast("操作过于频繁");
                       return;
                   }
                   ((TechSortPresenter) sortListener).updateSelectedPosition(viewHolder.getAdapterPosition(), adapter.techList);
               }
           }
        }
    }
}
