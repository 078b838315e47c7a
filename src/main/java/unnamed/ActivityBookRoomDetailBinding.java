/*
 * Holds every view of the booking detail page as a final field, each assigned once in the
 * constructor and never changed. getRoot returns the root ConstraintLayout as the page's content.
 * The binding only stores references: it sets no text, listeners, adapters or visibility. All of
 * that is left to the code that reads these fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

/**
 * View binding over activity_book_room_detail (booking detail page). Built by
 * BookRoomDetailActivity.createBinding, which checks every view exists first.
 */
public final class ActivityBookRoomDetailBinding implements RootViewProvider {

    /**
     * Returned by getRoot; the other fields are the page's child views.
     */
    public final ConstraintLayout root;
    public final InputOperateFormView arrivalNum;
    public final InputOperateFormView arriveShop;
    public final View bgBtn;
    public final Button btnCancel;
    public final Button btnConfirm;
    public final InputOperateFormView cancelAction;
    public final InputOperateFormView cancelReason;
    /**
     * The cancel section and the order section each sit in their own ConstraintLayout, so either
     * can be shown or hidden as a whole block.
     */
    public final ConstraintLayout clyContainerCancel;
    public final ConstraintLayout clyContainerOrder;
    public final View divider;
    /**
     * A ConstraintLayout Group applies one visibility to every view it references, so the bottom
     * buttons can be shown or hidden together through this single field.
     */
    public final Group groupBottomBtn;
    /**
     * A CircleImageView rather than a plain ImageView, so the avatar is drawn clipped to a circle.
     */
    public final CircleImageView imgAvatar;
    public final InputOperateFormView itemReservation;
    public final InputOperateFormView numberReservation;
    public final InputOperateFormView realityTime;
    /**
     * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
     */
    public final RecyclerView recycler;
    public final InputOperateFormView reserveTime;
    public final InputOperateFormView roomReservation;
    public final InputOperateFormView techReservation;
    public final TextView tvArriveCode;
    public final TextView tvNickName;
    public final TextView tvPhoneNum;
    public final TextView tvRemark;
    public final TextView tvReserveUsername;
    public final TextView tvStatus;

    /**
     * Parameters follow the fields' alphabetical order after root. Nine share the
     * InputOperateFormView type and six the TextView type, so swapping two of the same type
     * compiles but silently binds the wrong widget.
     */
    public ActivityBookRoomDetailBinding(
            ConstraintLayout root,
            InputOperateFormView arrivalNum,
            InputOperateFormView arriveShop,
            View bgBtn,
            Button btnCancel,
            Button btnConfirm,
            InputOperateFormView cancelAction,
            InputOperateFormView cancelReason,
            ConstraintLayout clyContainerCancel,
            ConstraintLayout clyContainerOrder,
            View divider,
            Group groupBottomBtn,
            CircleImageView imgAvatar,
            InputOperateFormView itemReservation,
            InputOperateFormView numberReservation,
            InputOperateFormView realityTime,
            RecyclerView recycler,
            InputOperateFormView reserveTime,
            InputOperateFormView roomReservation,
            InputOperateFormView techReservation,
            TextView tvArriveCode,
            TextView tvNickName,
            TextView tvPhoneNum,
            TextView tvRemark,
            TextView tvReserveUsername,
            TextView tvStatus) {
        this.root = root;
        this.arrivalNum = arrivalNum;
        this.arriveShop = arriveShop;
        this.bgBtn = bgBtn;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cancelAction = cancelAction;
        this.cancelReason = cancelReason;
        this.clyContainerCancel = clyContainerCancel;
        this.clyContainerOrder = clyContainerOrder;
        this.divider = divider;
        this.groupBottomBtn = groupBottomBtn;
        this.imgAvatar = imgAvatar;
        this.itemReservation = itemReservation;
        this.numberReservation = numberReservation;
        this.realityTime = realityTime;
        this.recycler = recycler;
        this.reserveTime = reserveTime;
        this.roomReservation = roomReservation;
        this.techReservation = techReservation;
        this.tvArriveCode = tvArriveCode;
        this.tvNickName = tvNickName;
        this.tvPhoneNum = tvPhoneNum;
        this.tvRemark = tvRemark;
        this.tvReserveUsername = tvReserveUsername;
        this.tvStatus = tvStatus;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
