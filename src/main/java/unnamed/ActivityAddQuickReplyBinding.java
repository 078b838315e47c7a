/*
 * Holds the add-quick-reply screen's views as final fields, each set once in the constructor;
 * getRoot returns the ConstraintLayout passed first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_add_quick_reply.
 */
public final class ActivityAddQuickReplyBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    /**
     * Only tvCount is typed as TextView; btnSave, edtQuickReply and title are plain Views, so
     * widget-specific calls on them need a cast.
     */
    public final View btnSave;
    public final View edtQuickReply;
    public final View title;
    public final TextView tvCount;

    public ActivityAddQuickReplyBinding(ConstraintLayout rootView, View btnSave, View edtQuickReply, View title, TextView tvCount) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.edtQuickReply = edtQuickReply;
        this.title = title;
        this.tvCount = tvCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
