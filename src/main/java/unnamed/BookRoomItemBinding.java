/*
 * Holds the views of one booking row, so that BookRoomAdapter can bind data without id lookups.
 * BookRoomListAdapter reaches it through BookRoomViewHolder.binding to hide the two buttons after
 * the base bind.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

/**
 * View binding over item_book_room, one booking row of BookRoomAdapter.
 */
public final class BookRoomItemBinding implements RootViewProvider {

    public final ConstraintLayout rootView;
    public final InputOperateFormView arriveShop;
    /**
     * btnCancel and btnConfirm are the two row buttons. BookRoomListAdapter sets both to GONE
     * after calling the parent's bind.
     */
    public final Button btnCancel;
    public final Button btnConfirm;
    public final CircleImageView imgAvatar;
    public final InputOperateFormView itemReservation;
    public final RecyclerView recycler;
    public final InputOperateFormView roomReservation;
    public final InputOperateFormView techReservation;
    public final TextView tvArriveTime;
    public final TextView tvNickName;
    public final TextView tvNumber;
    public final TextView tvPhoneNum;
    public final TextView tvReserveUsername;
    public final TextView tvStatus;

    /**
     * Parameters are in field order and are stored as given, with no null checks.
     */
    public BookRoomItemBinding(
            ConstraintLayout rootView,
            InputOperateFormView arriveShop,
            Button btnCancel,
            Button btnConfirm,
            CircleImageView imgAvatar,
            InputOperateFormView itemReservation,
            RecyclerView recycler,
            InputOperateFormView roomReservation,
            InputOperateFormView techReservation,
            TextView tvArriveTime,
            TextView tvNickName,
            TextView tvNumber,
            TextView tvPhoneNum,
            TextView tvReserveUsername,
            TextView tvStatus) {
        this.rootView = rootView;
        this.arriveShop = arriveShop;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imgAvatar = imgAvatar;
        this.itemReservation = itemReservation;
        this.recycler = recycler;
        this.roomReservation = roomReservation;
        this.techReservation = techReservation;
        this.tvArriveTime = tvArriveTime;
        this.tvNickName = tvNickName;
        this.tvNumber = tvNumber;
        this.tvPhoneNum = tvPhoneNum;
        this.tvReserveUsername = tvReserveUsername;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the row's root layout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
