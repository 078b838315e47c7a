/*
 * Both entry points do the same thing: they hand the list to CommonHelper.useDefaultItemAnimator.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item animator the lists use; see CommonHelper.
 */
public final class RecyclerViewHelper {
    public static void applyDefaults(RecyclerView recyclerView) {
        CommonHelper.useDefaultItemAnimator(recyclerView);
    }

    public static void configure(RecyclerView recyclerView) {
        CommonHelper.useDefaultItemAnimator(recyclerView);
    }
}
