/*
 * Empty abstract base for RecyclerView item decorations that adds nothing to its superclass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {
}
