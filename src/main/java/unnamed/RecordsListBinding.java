/*
 * Holds the root, list, title and empty-state views of the chat records screen, passed in already
 * found. All of them are final and set once. The root is what getRoot hands back as the screen's
 * content view.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

/**
 * Binding for activity_chat_records_list.
 */
public final class RecordsListBinding implements RootViewProvider {
    public final ConstraintLayout root;
    /**
     * The list that RecordsCallback fills through the activity's adapter.
     */
    public final RecyclerView recycler;
    public final TitleView title;
    /**
     * RecordsCallback shows this when no messages arrived and hides it otherwise.
     */
    public final ViewNoContent viewNoContent;

    public RecordsListBinding(ConstraintLayout root, RecyclerView recycler, TitleView title, ViewNoContent viewNoContent) {
        this.root = root;
        this.recycler = recycler;
        this.title = title;
        this.viewNoContent = viewNoContent;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
