/*
 * Holds the wallet header's views, passed in already found; only root, amountView and settingView
 * are kept from the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * View binding of item_header_my_wallet (the balance card above the wallet records).
 */
public final class ItemHeaderMyWalletBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TextView amountView;
    public final TextView settingView;

    public ItemHeaderMyWalletBinding(ConstraintLayout root, Guideline guide, TextView amountView,
                                     TextView labelBalanceView, TextView labelTipsView, TextView settingView,
                                     View viewBg) {
        // The guideline, the two label views and viewBg are accepted but not stored.
        this.root = root;
        this.amountView = amountView;
        this.settingView = settingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
