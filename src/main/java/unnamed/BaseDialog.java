/*
 * Builds a bottom sheet dialog in the customDialog style. Its content is created and bound in the
 * constructor, and the window is placed at the bottom at full width each time it is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garvono.shop.share.R;

/**
 * Base of the sheet dialogs that rise from the bottom of the screen at full width. The subclass
 * builds the content view and binds its views; both run while the dialog is built.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.customDialog);
        // These hooks run from the base constructor, before the subclass's own field initializers
        // and constructor body, so they must not rely on fields the subclass sets.
        View view = createView(LayoutInflater.from(context));
        setContentView(view);
        initView(view);
        bindViews(view);
    }

    public View createView(LayoutInflater inflater) {
        return createContentView(inflater);
    }

    public View createContentView(LayoutInflater inflater) {
        return onCreateView(inflater);
    }

    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    public void initView(View view) {
    }

    public void bindViews(View view) {
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Applied again on every show, after super.show(); when there is no window, the
            // default placement stays.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
