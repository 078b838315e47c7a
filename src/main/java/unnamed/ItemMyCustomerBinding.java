/*
 * Holds the views of one customer row: avatar, nickname, phone, original name, time and tips. The
 * constructor stores each view as given, and getRoot returns rootView for RootViewProvider. The
 * fields are public and final, so the adapter writes to them directly, and each binding belongs to
 * one inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.CircleImageView;

/**
 * View binding over item_my_customer, one row of the booking form's customer picker
 * (CustomerListAdapter5). tv_role holds the real nickname "(name)" shown after a remark name.
 */
public final class ItemMyCustomerBinding implements RootViewProvider {

    public final ConstraintLayout rootView;
    public final CircleImageView avatarView;
    public final TextView nickNameView;
    public final TextView phoneView;
    public final TextView originalNameView;
    public final TextView timeView;
    public final TextView tipsView;

    public ItemMyCustomerBinding(ConstraintLayout rootView, CircleImageView avatarView, TextView nickNameView,
                                 TextView phoneView, TextView originalNameView, TextView timeView, TextView tipsView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nickNameView = nickNameView;
        this.phoneView = phoneView;
        this.originalNameView = originalNameView;
        this.timeView = timeView;
        this.tipsView = tipsView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
