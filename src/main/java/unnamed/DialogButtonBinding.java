/*
 * Finds a dialog's confirm button under a given root view and keeps both.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvono.shop.share.R;

/**
 * View binding of a dialog's bottom button.
 */
public final class DialogButtonBinding implements RootViewProvider {
    public final View rootView;
    public final Button button;

    public DialogButtonBinding(View rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    public static DialogButtonBinding bind(View rootView) {
        Button button = rootView.findViewById(R.id.btn_confirm);
        if (button == null) {
            // A missing btn_confirm fails at bind time with the resource name in the message,
            // rather than later as a null button.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_confirm)));
        }
        return new DialogButtonBinding(rootView, button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
