/*
 * Holds the quick-reply list screen's views as final fields, set once in the constructor; getRoot
 * returns the root ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_quick_reply.
 */
public final class ActivityQuickReplyBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    /**
     * Not a View but a nested DividerBinding, so the divider's views are reached through that
     * binding's own fields.
     */
    public final DividerBinding divider1;
    public final View listView;
    public final View tabNormal;
    /**
     * tvAdd and tvQuickReplyEdit are the only typed TextViews; listView and tabNormal are plain
     * Views.
     */
    public final TextView tvAdd;
    public final TextView tvQuickReplyEdit;

    public ActivityQuickReplyBinding(ConstraintLayout rootView, DividerBinding divider1, View listView, View tabNormal,
                                     TextView tvAdd, TextView tvQuickReplyEdit) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.listView = listView;
        this.tabNormal = tabNormal;
        this.tvAdd = tvAdd;
        this.tvQuickReplyEdit = tvQuickReplyEdit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
