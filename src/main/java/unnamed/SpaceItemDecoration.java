/*
 * Computes each item's offsets from its column, treating any layout other than a grid as one
 * column.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between list or grid cells (space) and a margin at the left and right of the list (edge).
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final int edge;

    public SpaceItemDecoration(int space, int edge) {
        this.space = space;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        // The column is the adapter position modulo the span count. Example with 3 spans: position
        // 4 gives column 1, an inner cell with space/2 on both sides; position 3 gives column 0,
        // which gets edge on the left.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.left = column == 0 ? edge : space / 2;
        // With one column, both sides take edge, because column 0 is also the last column.
        outRect.right = column == spanCount - 1 ? edge : space / 2;
        // Half the space above and half below each item, so two stacked items end up a full space
        // apart.
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
