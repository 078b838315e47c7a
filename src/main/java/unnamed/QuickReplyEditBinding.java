/*
 * Holds the layout's views, filled once through the constructor; getRoot returns the
 * ConstraintLayout root. listView and title are typed as plain View, so callers must cast them to
 * use more specific APIs.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_quick_reply_edit.
 */
public final class QuickReplyEditBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final View listView;
    public final View title;
    public final TextView tvLabelTips;

    public QuickReplyEditBinding(ConstraintLayout rootView, View listView, View title, TextView tvLabelTips) {
        this.rootView = rootView;
        this.listView = listView;
        this.title = title;
        this.tvLabelTips = tvLabelTips;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
