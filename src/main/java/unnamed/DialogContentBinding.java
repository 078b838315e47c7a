/*
 * Holds the views of the unbind dialog exactly as passed in, along with an int kind, and hands out
 * the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the unbind-WeChat dialog's content.
 */
public final class DialogContentBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ImageView imgClose;
    public final TextView tvLabelTips;
    public final TextView tvLabelWechat;
    public final TextView tvWechat;
    public final View viewBg;
    public final int kind;

    /**
     * No view is looked up or checked here. The three TextViews share a type, so passing them in
     * the wrong order compiles but binds the wrong views.
     */
    public DialogContentBinding(ConstraintLayout rootView, ImageView imgClose, TextView tvLabelTips, TextView tvLabelWechat,
                                TextView tvWechat, View viewBg, int kind) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvLabelTips = tvLabelTips;
        this.tvLabelWechat = tvLabelWechat;
        this.tvWechat = tvWechat;
        this.viewBg = viewBg;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
