/*
 * Keeps the views of the conversation list screen as final fields set once: the root, the list,
 * the title and two texts. getRoot gives the root to RootViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.WidgetListView;

/**
 * View binding of fragment_conversation_list.
 */
public final class FragmentConversationListBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final WidgetListView listView;
    public final TitleView title;
    public final TextView tvCount;
    public final TextView tvReceptionList;

    /**
     * Arguments are stored as given, without null checks.
     */
    public FragmentConversationListBinding(ConstraintLayout rootView, WidgetListView listView, TitleView title,
                                           TextView tvCount, TextView tvReceptionList) {
        this.rootView = rootView;
        this.listView = listView;
        this.title = title;
        this.tvCount = tvCount;
        this.tvReceptionList = tvReceptionList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
