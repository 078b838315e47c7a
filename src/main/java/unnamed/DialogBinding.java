/*
 * Plain holder for the views of the add-customer screen, each view passed in by the caller;
 * getRoot returns the root ConstraintLayout for the screen to show. Nothing is looked up or
 * null-checked here, so the caller must supply every view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

/**
 * View binding over activity_add_my_customer (AddMyCustomerActivity): the phone and remark-name
 * forms, and the card of a customer found by that phone.
 */
public final class DialogBinding implements RootViewProvider {

    public final ConstraintLayout root;
    /** avatar of the found customer. */
    public final CircleImageView avatarView;
    /** cly_container: card of the found customer. */
    public final ConstraintLayout customerLayout;
    /** phone. */
    public final InputOperateFormView phoneInput;
    /** remark: the remark name (nickNameRemark) given to the customer. */
    public final InputOperateFormView nickNameInput;
    /**
     * The screen's top bar.
     */
    public final TitleView titleView;
    /** tv_nick_name. */
    public final TextView nicknameView;
    /** tv_phone_num. */
    public final TextView phoneView;
    /** tv_serial_no: who created the customer. */
    public final TextView creatorView;
    /** tv_tips. */
    public final TextView tipsView;

    /**
     * Arguments must come in this order. Several share a type (two ConstraintLayouts, two
     * InputOperateFormViews, four TextViews), so swapping two of them still compiles but binds the
     * wrong views.
     */
    public DialogBinding(ConstraintLayout root, CircleImageView avatarView, ConstraintLayout customerLayout,
                         InputOperateFormView phoneInput, InputOperateFormView nickNameInput, TitleView titleView,
                         TextView nicknameView, TextView phoneView, TextView creatorView, TextView tipsView) {
        this.root = root;
        this.avatarView = avatarView;
        this.customerLayout = customerLayout;
        this.phoneInput = phoneInput;
        this.nickNameInput = nickNameInput;
        this.titleView = titleView;
        this.nicknameView = nicknameView;
        this.phoneView = phoneView;
        this.creatorView = creatorView;
        this.tipsView = tipsView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
