/*
 * `bind` looks up `btn_submit` under the given root and wraps the root and button together. The
 * constructor stores whatever it is given, while `bind` refuses to build a binding without the
 * button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvono.shop.share.R;

/**
 * View binding of the withdraw pages' bottom bar with the submit button.
 */
public final class WithdrawBottomBinding implements RootViewProvider {
    public final View rootView;
    public final Button btnSubmit;

    public WithdrawBottomBinding(View rootView, Button btnSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
    }

    public static WithdrawBottomBinding bind(View rootView) {
        Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            // A missing button fails at once, with the button's full resource name in the message,
            // rather than leaving a null field to fail later.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_submit)));
        }
        return new WithdrawBottomBinding(rootView, btnSubmit);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
