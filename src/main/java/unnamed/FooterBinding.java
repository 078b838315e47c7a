/*
 * Wraps a root view and its next button; bind finds the button by id and fails at once when it is
 * absent.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.garvono.shop.share.R;

/**
 * View binding of the bottom bar with the next button.
 */
public final class FooterBinding implements RootViewProvider {
    public final View rootView;
    public final Button btnNext;

    public FooterBinding(View rootView, Button btnNext) {
        this.rootView = rootView;
        this.btnNext = btnNext;
    }

    public static FooterBinding bind(View rootView) {
        Button btnNext = rootView.findViewById(R.id.btn_next);
        // A missing button throws a NullPointerException naming the resource here, rather than
        // failing later at first use.
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_next)));
        }
        return new FooterBinding(rootView, btnNext);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
