/*
 * Renders room bookings as cards in a RecyclerView, one per BookRoomInfo read by position from the
 * inherited data list. onCreateViewHolder2 inflates the item layout, requires every child view it
 * needs and wraps them in a BookRoomItemBinding, and each BookRoomViewHolder builds a nested list
 * with its own ReserveBillAdapter once. onBindViewHolder2 then fills the card from the booking's
 * status: status colour, guest count, arrival line, overdue time, and which buttons appear with
 * which labels. Button and card clicks go to listener objects built per bind with this adapter,
 * the status, the booking and the position, and the nested bill list shares itemCallback when it
 * is a BookRoomListener.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ReserveBillVO;
import com.garvono.shop.share.bean.room.StatusBookRoom;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.List;

public class BookRoomAdapter extends BaseContextAdapter<BookRoomInfo> {

    public BookRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_room, parent, false);
        // 依次查找必需的子控件，缺少任一控件时抛出异常
        int missingId = R.id.arrive_shop;
        // missingId is reassigned just before each lookup, so when any lookup returns null and the
        // nesting falls through, it names the absent view; e.g. a layout without btn_confirm ends
        // with missingId set to btn_confirm.
        InputOperateFormView arriveShop = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.arrive_shop, view);
        if (arriveShop != null) {
            missingId = R.id.btn_cancel;
            Button btnCancel = (Button) MoneyFormatter.findChildViewById(R.id.btn_cancel, view);
            if (btnCancel != null) {
                missingId = R.id.btn_confirm;
                Button btnConfirm = (Button) MoneyFormatter.findChildViewById(R.id.btn_confirm, view);
                if (btnConfirm != null) {
                    missingId = com.igexin.hwp.R.id.divider;
                    View divider = MoneyFormatter.findChildViewById(com.igexin.hwp.R.id.divider, view);
                    if (divider != null) {
                        // The divider only has to exist and be bound here; neither it nor its
                        // binding is handed to BookRoomItemBinding.
                        DividerBinding.bind(divider);
                        missingId = R.id.img_avatar;
                        CircleImageView imgAvatar = (CircleImageView) MoneyFormatter.findChildViewById(R.id.img_avatar, view);
                        if (imgAvatar != null) {
                            missingId = R.id.item_reservation;
                            InputOperateFormView itemReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.item_reservation, view);
                            if (itemReservation != null) {
                                missingId = R.id.recycler;
                                RecyclerView recycler = (RecyclerView) MoneyFormatter.findChildViewById(R.id.recycler, view);
                                if (recycler != null) {
                                    missingId = R.id.room_reservation;
                                    InputOperateFormView roomReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.room_reservation,
                                            view);
                                    if (roomReservation != null) {
                                        missingId = R.id.tech_reservation;
                                        InputOperateFormView techReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.tech_reservation,
                                                view);
                                        if (techReservation != null) {
                                            missingId = R.id.tv_arrive_time;
                                            TextView tvArriveTime = (TextView) MoneyFormatter.findChildViewById(R.id.tv_arrive_time, view);
                                            if (tvArriveTime != null) {
                                                missingId = R.id.tv_label_tips;
                                                // tv_label_tips is likewise only checked for
                                                // presence and is not stored.
                                                if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view) != null) {
                                                    missingId = R.id.tv_nick_name;
                                                    TextView tvNickName = (TextView) MoneyFormatter.findChildViewById(R.id.tv_nick_name, view);
                                                    if (tvNickName != null) {
                                                        missingId = R.id.tv_number;
                                                        TextView tvNumber = (TextView) MoneyFormatter.findChildViewById(R.id.tv_number, view);
                                                        if (tvNumber != null) {
                                                            missingId = R.id.tv_phone_num;
                                                            TextView tvPhoneNum = (TextView) MoneyFormatter.findChildViewById(R.id.tv_phone_num, view);
                                                            if (tvPhoneNum != null) {
                                                                missingId = R.id.tv_reserve_username;
                                                                TextView tvReserveUsername = (TextView) MoneyFormatter.findChildViewById(R.id.tv_reserve_username,
                                                                        view);
                                                                if (tvReserveUsername != null) {
                                                                    missingId = R.id.tv_status;
                                                                    TextView tvStatus = (TextView) MoneyFormatter.findChildViewById(R.id.tv_status,
                                                                            view);
                                                                    if (tvStatus != null) {
                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                        // the item layout's root must be of that type; the
                                                                        // binding receives fourteen child views, all found
                                                                        // non-null above.
                                                                        BookRoomItemBinding binding = new BookRoomItemBinding((ConstraintLayout) view, arriveShop,
                                                                                btnCancel, btnConfirm, imgAvatar, itemReservation, recycler,
                                                                                roomReservation, techReservation, tvArriveTime, tvNickName, tvNumber,
                                                                                tvPhoneNum, tvReserveUsername, tvStatus);
                                                                        return new BookRoomViewHolder(binding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the last assigned id
        // into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder2(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder2 only ever returns a BookRoomViewHolder or
        // throws.
        BookRoomViewHolder viewHolder = (BookRoomViewHolder) holder;
        BookRoomItemBinding binding = (viewHolder.binding);

        final BookRoomInfo bookRoomInfo = data.get(position);
        // The reserving user's name is wrapped in parentheses, so a name X displays as (X).
        binding.tvReserveUsername.setText(String.format("(%s)", bookRoomInfo.getReserveUserName()));
        // The status is read without a null check, and getName is called on it next, so every
        // booking must carry a status.
        StatusBookRoom statusBookRoom = bookRoomInfo.getStatus();
        binding.tvStatus.setText(statusBookRoom.getName());
        // Waiting bookings are coloured busyBg, arrived and completed ones colorPrimary, and every
        // other status text3.
        if (StatusBookRoom.WAIT.equals(statusBookRoom)) {
            binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.busyBg));
        } else if (StatusBookRoom.ARRIVED.equals(statusBookRoom) ||
                StatusBookRoom.COMPLETED.equals(statusBookRoom)) {
            binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
        } else {
            binding.tvStatus.setTextColor(DisplayUtils.getColor(context, R.color.text3));
        }

        ImageLoader2.getInstance().load(binding.imgAvatar, bookRoomInfo.getHeadImage(), R.mipmap.icon_avatar_default);
        binding.tvNickName.setText(bookRoomInfo.getNickName());
        binding.tvPhoneNum.setText(bookRoomInfo.getPhone());
        // Name and phone are each hidden when empty; when both are empty the block below overrides
        // this and shows a grey placeholder name, so the contact area is never left blank.
        binding.tvNickName.setVisibility(TextUtils.isEmpty(bookRoomInfo.getNickName()) ? View.GONE : View.VISIBLE);
        binding.tvPhoneNum.setVisibility(TextUtils.isEmpty(bookRoomInfo.getPhone()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(bookRoomInfo.getNickName()) && TextUtils.isEmpty(bookRoomInfo.getPhone())) {
            binding.tvNickName.setText("暂无昵称");
            binding.tvNickName.setTextColor(DisplayUtils.getColor(context, R.color.text9));
            binding.tvNickName.setVisibility(View.VISIBLE);
        } else {
            // The colour is reset here because holders are reused: a row that last showed the
            // placeholder in text9 would otherwise keep that grey for a real nickname.
            binding.tvNickName.setTextColor(DisplayUtils.getColor(context, R.color.text3));
        }
        // Arrived and completed bookings show the real headcount, any other status the booked one;
        // e.g. 4 booked and 3 arrived shows "4人" while waiting and "3人" once arrived.
        if (StatusBookRoom.ARRIVED.equals(statusBookRoom)) {
            // 用户到店状态
            binding.tvNumber.setText(String.format("%d人", bookRoomInfo.getRealityNumber()));
        } else if (StatusBookRoom.COMPLETED.equals(statusBookRoom)) {
            // 订房完成状态
            binding.tvNumber.setText(String.format("%d人", bookRoomInfo.getRealityNumber()));
        } else {
            // 其他状态
            binding.tvNumber.setText(String.format("%d人", bookRoomInfo.getNumber()));
        }
        binding.techReservation.setFormContent(bookRoomInfo.getSerialNo());
        binding.itemReservation.setFormContent(bookRoomInfo.getObjectName());
        binding.roomReservation.setFormContent(bookRoomInfo.getRoomName());

        // A converted time of 0 is treated below as having no reservation time.
        long milliSeconds = DateFormatUtil.toMillis(bookRoomInfo.getReserveTime());
        String reserveDate = DateFormatUtil.formatRelativeDate(milliSeconds);
        // A positive overTime means the reservation time has passed; together with a non-zero time
        // and the waiting status it selects the overdue display, and any other case shows the
        // plain date.
        long overTime = System.currentTimeMillis() - milliSeconds;
        if (overTime > 0 && milliSeconds != 0 &&
                StatusBookRoom.WAIT.equals(statusBookRoom)) {
            // e.g. a waiting booking reserved 90 minutes ago gives the formatted date followed by
            // the overdue suffix built from 5,400,000 ms by formatDuration.
            String sDate = String.format("%s(已超时%s)", reserveDate, DisplayUtils.formatDuration(overTime));
            SpannableString date = new SpannableString(sDate);
            // The red span starts at reserveDate.length(), so only the appended overdue suffix
            // turns red while the date keeps the form's normal colour.
            date.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(context, R.color.colorRed)), reserveDate.length(), sDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.arriveShop.setFormContent(date);
        } else {
            // An empty formatted date is shown as "无" rather than leaving the field blank.
            reserveDate = TextUtils.isEmpty(reserveDate) ? "无" : reserveDate;
            binding.arriveShop.setFormContent(reserveDate);
        }

        List<ReserveBillVO> bills = bookRoomInfo.getBills();

        // A null or empty list both count as no bills; hasBills picks the arrived-state button
        // labels, is handed to the cancel listener, and decides whether the nested bill list is
        // visible.
        boolean hasBills = bills != null && bills.size() > 0;

        // Every branch sets the arrival line and both buttons explicitly, because a reused holder
        // still carries whatever visibility, text and colours the previous booking left.
        if (StatusBookRoom.ARRIVED.equals(statusBookRoom)) {
            // 用户到店状态
            binding.tvArriveTime.setVisibility(View.VISIBLE);
            // reformatDate reads the real arrival time as "yyyy-MM-dd HH:mm:ss" and rewrites it as
            // month, day, hour and minute only, then "到店" is appended.
            binding.tvArriveTime.setText(String.format("%s到店", DateFormatUtil.reformatDate(bookRoomInfo.getRealityTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
            binding.tvArriveTime.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnCancel.setBackgroundResource(R.drawable.state_btn_gray_stroker_18dp);
            binding.btnConfirm.setBackgroundResource(R.drawable.state_btn_primary_18dp);
            binding.btnConfirm.setTextColor(DisplayUtils.getColor(context, R.color.colorWhite));
            // Only the labels depend on bills here; the same two buttons and backgrounds are used
            // either way.
            if (hasBills) {
                binding.btnCancel.setText("完成订房");
                binding.btnConfirm.setText("继续下单");
            } else {
                binding.btnCancel.setText("取消");
                binding.btnConfirm.setText("去下单");
            }
        } else if (StatusBookRoom.WAIT.equals(statusBookRoom)) {
            // 用户等待状态
            binding.tvArriveTime.setVisibility(View.VISIBLE);
            binding.tvArriveTime.setText(String.format("到店码(%s)", bookRoomInfo.getDiscernCode()));
            binding.tvArriveTime.setTextColor(DisplayUtils.getColor(context, R.color.busyBg));
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnConfirm.setVisibility(View.VISIBLE);
            binding.btnCancel.setBackgroundResource(R.drawable.state_btn_gray_stroker_18dp);
            // Waiting bookings draw both buttons as grey outlines, and the confirm text colour
            // goes back to text3 since an arrived row may have left it white.
            binding.btnConfirm.setBackgroundResource(R.drawable.state_btn_gray_stroker_18dp);
            binding.btnConfirm.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            binding.btnCancel.setText("修改订房");
            binding.btnConfirm.setText("取消订房");
        } else if (StatusBookRoom.CANCELLED.equals(statusBookRoom)) {
            //用户取消状态
            binding.tvArriveTime.setVisibility(View.VISIBLE);
            // The cancelled line combines the reformatted cancel time with the operator in
            // parentheses.
            binding.tvArriveTime.setText(String.format("%s取消(%s)", DateFormatUtil.reformatDate(bookRoomInfo.getCancelTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"),
                    bookRoomInfo.getOperator()));
            binding.tvArriveTime.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.GONE);
        } else if (StatusBookRoom.EXPIRED.equals(statusBookRoom)) {
            // 到店失效状态
            binding.tvArriveTime.setVisibility(View.VISIBLE);
            // Expired bookings show the reformatted expiry time and offer no buttons.
            binding.tvArriveTime.setText(String.format("%s失效", DateFormatUtil.reformatDate(bookRoomInfo.getExpireTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
            binding.tvArriveTime.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.GONE);
        } else if (StatusBookRoom.COMPLETED.equals(statusBookRoom)) {
            // 订房完成状态
            binding.tvArriveTime.setVisibility(View.VISIBLE);
            binding.tvArriveTime.setText(String.format("%s到店", DateFormatUtil.reformatDate(bookRoomInfo.getRealityTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm")));
            binding.tvArriveTime.setTextColor(DisplayUtils.getColor(context, R.color.text3));
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.GONE);
        } else {
            // Any status not matched above hides the arrival line and both buttons.
            binding.tvArriveTime.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnConfirm.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind so they hold this booking, status and position
        // instead of those of the row the holder showed before.
        binding.btnCancel.setOnClickListener(new BookRoomCancelClickListener(this, statusBookRoom, hasBills, bookRoomInfo, position));

        binding.btnConfirm.setOnClickListener(new BookRoomConfirmClickListener(this, statusBookRoom, bookRoomInfo, position));

        // The whole card gets its own click dispatcher with the same position and booking,
        // separate from the two buttons.
        viewHolder.itemView.setOnClickListener(new ClickDispatcher2(this, position, bookRoomInfo, 6));

        // The nested list takes space only when there are bills; with a null list it stays hidden
        // while the adapter below still receives that null.
        binding.recycler.setVisibility(hasBills ? View.VISIBLE : View.GONE);

        ReserveBillAdapter billAdapter = viewHolder.billAdapter;
        // The bill adapter gets itemCallback only when it implements BookRoomListener; otherwise
        // its callback is cleared to null, so a reused holder drops the callback it had before.
        billAdapter.roomCallbacks = itemCallback instanceof BookRoomListener ? (BookRoomListener) itemCallback : null;
        billAdapter.items = bills;
        // The whole item list is replaced, so a full refresh is requested rather than item-range
        // updates.
        billAdapter.notifyDataSetChanged();
    }

    /**
     * Created once per inflated row, so the nested bill list is set up a single time and later
     * binds only swap its items.
     */
    public final class BookRoomViewHolder extends RecyclerView.ViewHolder {
        public final BookRoomItemBinding binding;
        public final ReserveBillAdapter billAdapter;

        public BookRoomViewHolder(BookRoomItemBinding bookRoomItemBinding) {
            super(bookRoomItemBinding.rootView);
            binding = bookRoomItemBinding;

            // Each holder owns its own bill adapter, so rows never share nested item state.
            billAdapter = new ReserveBillAdapter(BookRoomAdapter.this.context);

            // The nested list uses a default LinearLayoutManager, which lays bills out vertically.
            LinearLayoutManager layoutManager = new LinearLayoutManager(BookRoomAdapter.this.context);
            RecyclerView recyclerView = binding.recycler;
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Fixed size is off because the nested list's height follows the number of bills on
            // each booking.
            recyclerView.setHasFixedSize(false);
            recyclerView.setAdapter(billAdapter);
        }
    }
}
