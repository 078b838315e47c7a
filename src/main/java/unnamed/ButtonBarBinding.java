/*
 * Holds up to four views under a ConstraintLayout root, with kind recording which layout filled
 * them. Fields a form doesn't use are null.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

/**
 * View binding shared by the bank card pages: the form of the card details page (its three input
 * rows and title), or, from bind, the bottom bar whose button is secondView.
 */
public final class ButtonBarBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    /**
     * kind 1 marks the bottom-bar form built by bind, in which only secondView is set.
     */
    public final int kind;

    public ButtonBarBinding(ConstraintLayout rootView, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    public static ButtonBarBinding bind(View rootView) {
        View button = rootView.findViewById(R.id.btn_next);
        if (button == null) {
            // A missing button fails here, with the id's resource name, instead of failing later
            // as a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_next)));
        }
        // rootView must itself be a ConstraintLayout, or this cast throws.
        return new ButtonBarBinding((ConstraintLayout) rootView, null, button, null, null, 1);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
