/*
 * Holds the header's views as final fields set once by the constructor, so callers look each view
 * up once and then read the fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for item_header_call_appoint, the appointment list header.
 */
public final class AppointHeaderBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final TabLayout tabCategory;
    public final TextView tvCommissionAmount;
    public final TextView tvWait;

    public AppointHeaderBinding(ConstraintLayout rootView, TabLayout tabCategory, TextView tvCommissionAmount, TextView tvWait) {
        this.rootView = rootView;
        this.tabCategory = tabCategory;
        this.tvCommissionAmount = tvCommissionAmount;
        this.tvWait = tvWait;
    }

    /**
     * Exposes the ConstraintLayout through RootViewProvider, so generic code can attach the header
     * without knowing this type.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
