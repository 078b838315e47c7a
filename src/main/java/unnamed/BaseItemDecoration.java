/*
 * Empty abstract base for RecyclerView item decorations, adding no behaviour.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {
}
