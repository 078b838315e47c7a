/*
 * Holds every view of one appointment row as a final field, filled once by the constructor, so a
 * row adapter reuses these lookups on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.widget.view.InputOperateFormView;

/**
 * Binding for item_call_appointment, one appointment row.
 */
public final class AppointItemBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final InputOperateFormView arriveShop;
    public final Button btnCancel;
    public final Button btnConfirm;
    public final Button btnContact;
    /**
     * Each Group shows or hides its member views together, so a whole set of views is toggled with
     * one setVisibility call on the group.
     */
    public final Group groupBottomBtn;
    public final Group groupOperate;
    public final ImageView imgAvatar;
    public final InputOperateFormView techReservation;
    public final TextView tvNickName;
    public final TextView tvNumber;
    public final TextView tvOperator;
    public final TextView tvOperatorTime;
    public final TextView tvPhoneNum;
    public final TextView tvStatus;

    /**
     * Arguments must follow the field order. Several share a type (three Buttons, two Groups, two
     * form views, six TextViews), so passing two of them swapped still compiles and binds the
     * wrong views.
     */
    public AppointItemBinding(ConstraintLayout rootView, InputOperateFormView arriveShop, Button btnCancel,
                              Button btnConfirm, Button btnContact, Group groupBottomBtn, Group groupOperate,
                              ImageView imgAvatar, InputOperateFormView techReservation, TextView tvNickName,
                              TextView tvNumber, TextView tvOperator, TextView tvOperatorTime, TextView tvPhoneNum,
                              TextView tvStatus) {
        this.rootView = rootView;
        this.arriveShop = arriveShop;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnContact = btnContact;
        this.groupBottomBtn = groupBottomBtn;
        this.groupOperate = groupOperate;
        this.imgAvatar = imgAvatar;
        this.techReservation = techReservation;
        this.tvNickName = tvNickName;
        this.tvNumber = tvNumber;
        this.tvOperator = tvOperator;
        this.tvOperatorTime = tvOperatorTime;
        this.tvPhoneNum = tvPhoneNum;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the row root, as RootViewProvider requires.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
