/*
 * Shows the details of one room reservation and offers the actions allowed by its status.
 * createBinding inflates the layout and stores the view holder in binding. initData reads the
 * BookRoomInfo passed under the intent key "bookRoomInfo", and fillBookInfo writes every field
 * into the views: the StatusBookRoom value decides which rows, colors and bottom buttons appear.
 * The button listeners and the bill adapter call back into the BookRoomListener methods, which
 * open dialogs or start other screens. Opening the edit screen sets needRefresh, so the next
 * onResume calls setLoading, which fetches the reservation again by id, replaces roomInfo and runs
 * fillBookInfo again.
 */
package com.garvono.shop.share.room.book;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ReserveBillVO;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.StatusBookRoom;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionClickListener8;
import unnamed.ActivityBookRoomDetailBinding;
import unnamed.BaseActivity3;
import unnamed.BookRoomClickListener;
import unnamed.BookRoomListener;
import unnamed.CancelReasonDialog;
import unnamed.CancelReasonHandler;
import unnamed.ClickListener;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.MoneyFormatter;
import unnamed.ReserveBillAdapter;
import unnamed.RootViewProvider;
import unnamed.ShopApi;

/**
 * 房间预订详情页
 */
public class BookRoomDetailActivity extends BaseActivity3 implements BookRoomListener {

    /**
     * Assigned 0 in the static block rather than at the declaration, so it is not a compile-time
     * constant and other classes read it at run time instead of inlining it.
     */
    public static final int DEFAULT_CODE;

    /**
     * Set by createBinding and dereferenced throughout fillBookInfo, so createBinding must have
     * run before any data is rendered.
     */
    public ActivityBookRoomDetailBinding binding;
    /**
     * The reservation on screen: first taken from the intent, later replaced by the server
     * response in setLoading. While it is null, initData and setLoading both return without doing
     * anything.
     */
    public BookRoomInfo roomInfo;
    /**
     * Built on the first onRoomBooked and reused afterwards; only its confirmListener is replaced
     * on each call, so it always acts on the room passed most recently.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Built on the first onRoomUpdated and reused; its titles are set once, and its cancelListener
     * is replaced on every call.
     */
    public CancelReasonDialog cancelDialog;
    /**
     * A new adapter is created on every fillBookInfo call, so after a reload this field points at
     * the adapter attached to the RecyclerView.
     */
    public ReserveBillAdapter billAdapter;

    /**
     * Set only by onRoomSelected; onResume reloads the reservation from the server whenever this
     * is true.
     */
    public boolean needRefresh;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Inflates the layout with no parent, then looks up each required view in a fixed order. Some
     * of them (cly_container, cly_container_remark, cly_container_tech, scroll_view, title and the
     * three tv_label views) are only checked for presence and are not passed to the binding. The
     * root view is cast to ConstraintLayout, so a different root type in the layout fails with a
     * ClassCastException rather than with the missing-view exception.
     */
    @Override
    public final RootViewProvider createBinding() {
        final View rootView = getLayoutInflater().inflate(R.layout.activity_book_room_detail, null, false);
        // Each lookup stores its id in viewId before the null check. The chain stops at the first view
        // that is missing, and the exception at the end names exactly that id.
        int viewId = R.id.arrival_num;
        InputOperateFormView arrivalNum = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
        if (arrivalNum != null) {
            viewId = R.id.arrive_shop;
            InputOperateFormView arriveShop = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
            if (arriveShop != null) {
                viewId = R.id.bg_btn;
                View bgBtn = MoneyFormatter.findChildViewById(viewId, rootView);
                if (bgBtn != null) {
                    viewId = R.id.btn_cancel;
                    Button btnCancel = (Button) MoneyFormatter.findChildViewById(viewId, rootView);
                    if (btnCancel != null) {
                        viewId = R.id.btn_confirm;
                        Button btnConfirm = (Button) MoneyFormatter.findChildViewById(viewId, rootView);
                        if (btnConfirm != null) {
                            viewId = R.id.cancel_action;
                            InputOperateFormView cancelAction = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                            if (cancelAction != null) {
                                viewId = R.id.cancel_reason;
                                InputOperateFormView cancelReason = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                if (cancelReason != null) {
                                    viewId = R.id.cly_container;
                                    // This container only has to exist; the view that was found is
                                    // discarded.
                                    if ((ConstraintLayout) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                        viewId = R.id.cly_container_cancel;
                                        ConstraintLayout clyContainerCancel = (ConstraintLayout) MoneyFormatter.findChildViewById(viewId, rootView);
                                        if (clyContainerCancel != null) {
                                            viewId = R.id.cly_container_order;
                                            ConstraintLayout clyContainerOrder = (ConstraintLayout) MoneyFormatter.findChildViewById(viewId, rootView);
                                            if (clyContainerOrder != null) {
                                                viewId = R.id.cly_container_remark;
                                                if ((ConstraintLayout) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                    viewId = R.id.cly_container_tech;
                                                    if ((ConstraintLayout) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                        viewId = R.id.divider;
                                                        View divider = MoneyFormatter.findChildViewById(viewId, rootView);
                                                        if (divider != null) {
                                                            viewId = R.id.group_bottom_btn;
                                                            Group groupBottomBtn = (Group) MoneyFormatter.findChildViewById(viewId, rootView);
                                                            if (groupBottomBtn != null) {
                                                                viewId = R.id.img_avatar;
                                                                CircleImageView imgAvatar = (CircleImageView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                if (imgAvatar != null) {
                                                                    viewId = R.id.item_reservation;
                                                                    InputOperateFormView itemReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                    if (itemReservation != null) {
                                                                        viewId = R.id.number_reservation;
                                                                        InputOperateFormView numberReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                        if (numberReservation != null) {
                                                                            viewId = R.id.reality_time;
                                                                            InputOperateFormView realityTime = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                            if (realityTime != null) {
                                                                                viewId = R.id.recycler;
                                                                                RecyclerView recycler = (RecyclerView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                if (recycler != null) {
                                                                                    viewId = R.id.reserve_time;
                                                                                    InputOperateFormView reserveTime = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                    if (reserveTime != null) {
                                                                                        viewId = R.id.room_reservation;
                                                                                        InputOperateFormView roomReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                        if (roomReservation != null) {
                                                                                            viewId = R.id.scroll_view;
                                                                                            if ((NestedScrollView) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                                                                viewId = R.id.tech_reservation;
                                                                                                InputOperateFormView techReservation = (InputOperateFormView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                if (techReservation != null) {
                                                                                                    viewId = R.id.title;
                                                                                                    if ((TitleView) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                                                                        viewId = R.id.tv_arrive_code;
                                                                                                        TextView tvArriveCode = (TextView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                        if (tvArriveCode != null) {
                                                                                                            viewId = R.id.tv_label_record;
                                                                                                            if ((TextView) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                                                                                viewId = R.id.tv_label_remark;
                                                                                                                if ((TextView) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                                                                                    viewId = R.id.tv_label_tips;
                                                                                                                    if ((TextView) MoneyFormatter.findChildViewById(viewId, rootView) != null) {
                                                                                                                        viewId = R.id.tv_nick_name;
                                                                                                                        TextView tvNickName = (TextView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                                        if (tvNickName != null) {
                                                                                                                            viewId = R.id.tv_phone_num;
                                                                                                                            TextView tvPhoneNum = (TextView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                                            if (tvPhoneNum != null) {
                                                                                                                                viewId = R.id.tv_remark;
                                                                                                                                TextView tvRemark = (TextView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                                                if (tvRemark != null) {
                                                                                                                                    viewId = R.id.tv_reserve_username;
                                                                                                                                    TextView tvReserveUsername = (TextView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                                                    if (tvReserveUsername != null) {
                                                                                                                                        viewId = R.id.tv_status;
                                                                                                                                        TextView tvStatus = (TextView) MoneyFormatter.findChildViewById(viewId, rootView);
                                                                                                                                        if (tvStatus != null) {
                                                                                                                                            // The assignment expression stores the holder in the
                                                                                                                                            // field and returns it in one step, so callers and
                                                                                                                                            // fillBookInfo see the same instance.
                                                                                                                                            return binding = new ActivityBookRoomDetailBinding((ConstraintLayout) rootView,
                                                                                                                                                    arrivalNum,
                                                                                                                                                    arriveShop,
                                                                                                                                                    bgBtn,
                                                                                                                                                    btnCancel,
                                                                                                                                                    btnConfirm,
                                                                                                                                                    cancelAction,
                                                                                                                                                    cancelReason,
                                                                                                                                                    clyContainerCancel,
                                                                                                                                                    clyContainerOrder,
                                                                                                                                                    divider,
                                                                                                                                                    groupBottomBtn,
                                                                                                                                                    imgAvatar,
                                                                                                                                                    itemReservation,
                                                                                                                                                    numberReservation,
                                                                                                                                                    realityTime,
                                                                                                                                                    recycler,
                                                                                                                                                    reserveTime,
                                                                                                                                                    roomReservation,
                                                                                                                                                    techReservation,
                                                                                                                                                    tvArriveCode,
                                                                                                                                                    tvNickName,
                                                                                                                                                    tvPhoneNum,
                                                                                                                                                    tvRemark,
                                                                                                                                                    tvReserveUsername,
                                                                                                                                                    tvStatus);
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
        }
        // Reached only when a lookup returned null; viewId then holds that view's id.
        String missingId = rootView.getResources().getResourceName(viewId);
        // getResourceName returns the full "package:type/entry" form, so the message reads like
        // "Missing required view with ID: <package>:id/tv_status" when tv_status is the view that
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Without the extra, the method returns before rendering, the views keep their layout
     * defaults, and setLoading will not fetch anything later because roomInfo stays null.
     */
    @Override
    public final void initData() {
        // The assignment happens inside the condition, so roomInfo is set before fillBookInfo
        // reads it.
        if ((roomInfo = (BookRoomInfo) getIntent().getParcelableExtra("bookRoomInfo")) == null) {
            return;
        }
        fillBookInfo();
    }

    /**
     * Returns 0; this class builds its view tree in createBinding.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    /**
     * Can run more than once, from initData and again after each reload, so every branch sets both
     * text and visibility or color instead of relying on layout defaults. It calls getName on the
     * status, so the reservation must carry a non-null status.
     */
    public final void fillBookInfo() {
        // 客户信息
        ImageLoader2.getInstance().loadImage(binding.imgAvatar, roomInfo.getHeadImage(), R.mipmap.icon_avatar_default);
        binding.tvNickName.setText(roomInfo.getNickName());
        binding.tvPhoneNum.setText(roomInfo.getPhone());
        // Each line is hidden when its value is empty. If both are empty, the block below shows
        // the nickname view again with the placeholder text.
        binding.tvNickName.setVisibility(TextUtils.isEmpty(roomInfo.getNickName()) ? View.GONE : View.VISIBLE);
        binding.tvPhoneNum.setVisibility(TextUtils.isEmpty(roomInfo.getPhone()) ? View.GONE : View.VISIBLE);
        // The color is set in both branches so that a refill with real data after a placeholder
        // does not keep the gray text9 color.
        if (TextUtils.isEmpty(roomInfo.getNickName()) && TextUtils.isEmpty(roomInfo.getPhone())) {
            binding.tvNickName.setText("暂无昵称");
            binding.tvNickName.setTextColor(DisplayUtils.getColor(this, R.color.text9));
            binding.tvNickName.setVisibility(View.VISIBLE);
        } else {
            binding.tvNickName.setTextColor(DisplayUtils.getColor(this, R.color.text3));
        }
        StatusBookRoom statusBookRoom = roomInfo.getStatus();
        // 到店码
        binding.tvArriveCode.setText(roomInfo.getDiscernCode());
        // The arrival code is visible only while the reservation is WAIT; for every other status
        // it is hidden but its text is still set.
        binding.tvArriveCode.setVisibility(StatusBookRoom.WAIT.equals(statusBookRoom) ? View.VISIBLE : View.GONE);
        // 预约人数
        binding.numberReservation.setFormContent(String.format("%d人", roomInfo.getNumber()));
        // 到店人数
        binding.arrivalNum.setFormContent(String.format("%d人", roomInfo.getRealityNumber()));
        // True for ARRIVED or COMPLETED, the statuses in which a real arrival happened. The same
        // flag controls both the arrival count row and which time the realityTime row shows.
        boolean isShow = StatusBookRoom.ARRIVED.equals(statusBookRoom) || StatusBookRoom.COMPLETED.equals(statusBookRoom);
        binding.arrivalNum.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // 创建时间
        binding.reserveTime.setFormContent(roomInfo.getCreateTime());
        // 预约时间
        binding.arriveShop.setFormContent(roomInfo.getReserveTime());
        // Chooses one time for the shared row. ARRIVED or COMPLETED shows the arrival time with
        // the row's existing label. CANCELLED shows cancelTime labeled "取消时间：". EXPIRED shows
        // expireTime labeled "失效时间：". Any other status, for example WAIT, hides the row.
        if (isShow) {
            binding.realityTime.setFormContent(roomInfo.getRealityTime());
        } else if (StatusBookRoom.CANCELLED.equals(statusBookRoom)) {
            binding.realityTime.setFormContent(roomInfo.getCancelTime());
            binding.realityTime.setLeftTipsText("取消时间：");
        } else if (StatusBookRoom.EXPIRED.equals(statusBookRoom)) {
            binding.realityTime.setFormContent(roomInfo.getExpireTime());
            binding.realityTime.setLeftTipsText("失效时间：");
        } else {
            binding.realityTime.setVisibility(View.GONE);
        }
        // Wraps the name in parentheses, so "abc" is shown as "(abc)"; a null name is formatted by
        // String.format as "(null)".
        binding.tvReserveUsername.setText(String.format("(%s)", roomInfo.getReserveUserName()));
        // 状态
        binding.tvStatus.setText(statusBookRoom.getName());
        // WAIT uses busyBg, ARRIVED uses colorPrimary, and every other status falls back to text3.
        if (StatusBookRoom.WAIT.equals(statusBookRoom)) {
            binding.tvStatus.setTextColor(DisplayUtils.getColor(this, R.color.busyBg));
        } else if (StatusBookRoom.ARRIVED.equals(statusBookRoom)) {
            binding.tvStatus.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
        } else {
            binding.tvStatus.setTextColor(DisplayUtils.getColor(this, R.color.text3));
        }

        // 排号序号
        binding.techReservation.setFormContent(roomInfo.getSerialNo());
        binding.itemReservation.setFormContent(roomInfo.getObjectName());
        binding.roomReservation.setFormContent(roomInfo.getRoomName());

        // 下单记录
        List<ReserveBillVO> orderList = roomInfo.getBills();
        // True only for a non-null, non-empty list. It controls both the order section's
        // visibility and the button labels in the ARRIVED case.
        boolean isOrderList = orderList != null && orderList.size() > 0;
        // The layout manager, animator and adapter are attached again on every call, replacing
        // whatever a previous fillBookInfo set.
        billAdapter = new ReserveBillAdapter(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(binding.recycler);
        binding.recycler.setHasFixedSize(false);
        binding.recycler.setAdapter(billAdapter);
        binding.clyContainerOrder.setVisibility(isOrderList ? View.VISIBLE : View.GONE);
        // The activity is handed to the adapter as its callback target; bill rows reach
        // onReserveBillLoaded through it.
        billAdapter.roomCallbacks = this;
        // The list is assigned without copying and may be null when there are no bills;
        // notifyDataSetChanged then redraws every row.
        billAdapter.items = orderList;
        billAdapter.notifyDataSetChanged();
        // 备注信息
        binding.tvRemark.setText(roomInfo.getRemark());
        // The cancellation block, with operator and reason, is shown only for CANCELLED, although
        // its two fields are filled for every status.
        binding.clyContainerCancel.setVisibility(StatusBookRoom.CANCELLED.equals(statusBookRoom) ? View.VISIBLE : View.GONE);
        binding.cancelAction.setFormContent(roomInfo.getOperator());
        binding.cancelReason.setFormContent(roomInfo.getCancelReason());

        // 操作按钮
        if (StatusBookRoom.ARRIVED.equals(statusBookRoom)) {
            // 到店：即进入下单流程待操作订单
            if (isOrderList) { // 存在下单记录
                // With existing bills, the left button finishes the booking and the right one
                // continues ordering.
                binding.btnCancel.setText("完成订房");
                binding.btnConfirm.setText("继续下单");
            } else {
                // Without bills, the same two buttons read cancel and go-order instead.
                binding.btnCancel.setText("取消");
                binding.btnConfirm.setText("去下单");
            }
        } else if (StatusBookRoom.WAIT.equals(statusBookRoom)) {
            // For WAIT, the right button is restyled with a white-gray outline and text3 color and
            // becomes cancel-booking, while the left button becomes modify-booking.
            binding.btnConfirm.setBackgroundResource(R.drawable.state_btn_white_gray_stroke_4dp);
            binding.btnConfirm.setTextColor(DisplayUtils.getColor(this, R.color.text3));
            binding.btnCancel.setText("修改订房");
            binding.btnConfirm.setText("取消订房");
        } else {
            // For every status other than ARRIVED and WAIT, hiding the group removes both buttons
            // together.
            binding.groupBottomBtn.setVisibility(View.GONE);
        }
        // Listeners are attached for every status, even when the group is hidden. They receive the
        // same status value, and the left one also receives isOrderList, that chose the labels
        // above.
        binding.btnCancel.setOnClickListener(new BookRoomClickListener(this, statusBookRoom, isOrderList));
        binding.btnConfirm.setOnClickListener(new ClickListener(14, this, statusBookRoom));
    }

    /**
     * The isLoading argument is not read. The method posts the reservation id to
     * getReserveRoomDetail and, on success, renders the returned reservation in place of the
     * current one.
     */
    @Override
    public final void setLoading(boolean isLoading) {
        if (roomInfo == null) {
            return;
        }
        showDefaultLoading();

        Map<String, Object> params = new HashMap<>();
        // The request body carries only the reservation id.
        params.put("id", roomInfo.getId());

        HttpRequest httpRequest = HttpEngine.getInstance()
                .getService(ShopApi.class)
                .getReserveRoomDetail(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                // The loading indicator is dismissed before the error is shown, so it does not
                // stay on screen after a failed request.
                BookRoomDetailActivity.this.dismissLoading();
                BookRoomDetailActivity.this.showError(e);
            }

            @Override
            public final void onSuccess(Object data) {
                BookRoomInfo info = (BookRoomInfo) data;
                BookRoomDetailActivity activity = BookRoomDetailActivity.this;
                activity.dismissLoading();
                // roomInfo must be stored before fillBookInfo, because fillBookInfo reads the
                // field rather than taking the response as an argument.
                activity.roomInfo = info;
                activity.fillBookInfo();
            }
        });
    }

    /**
     * This screen supplies no list through the list interface: getRecyclerAdapter returns null,
     * item selection does nothing and hasMore is false. Bills are shown through billAdapter
     * instead.
     */
    @Override
    public final BaseRecyclerAdapter<BookRoomInfo> getRecyclerAdapter() {
        return null;
    }

    @Override
    public final void onItemSelected(int position, BookRoomInfo info) {
    }

    @Override
    public final boolean hasMore() {
        return false;
    }

    /**
     * Nothing is attached here; the bottom buttons get their listeners in fillBookInfo, where the
     * loaded status is known.
     */
    @Override
    public final void initListener() {

    }

    // 取消订房
    @Override
    public final void onRoomUpdated(BookRoomInfo room) {
        // The dialog's labels are set only on creation. Its cancel-side text reads "确认取消" and its
        // confirm-side text reads "我再想想", so the cancel side is the one that goes ahead with
        // cancelling.
        if (cancelDialog == null) {
            cancelDialog = new CancelReasonDialog(this);
            cancelDialog.titleText.setText("取消原因");
            cancelDialog.cancelText.setText("确认取消");
            cancelDialog.setConfirmText("我再想想");
        }
        // Rebuilt on each call so the handler holds the room passed this time, not one from an
        // earlier call.
        cancelDialog.cancelListener = new CancelReasonHandler(this, room);
        // Called before every show, so the dialog always opens with index 0 selected, whatever was
        // chosen last time.
        cancelDialog.selectReason(0);
        cancelDialog.show();
    }

    // 完成订房
    @Override
    public final void onRoomBooked(BookRoomInfo room) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.titleText.setText("确认订房");
            confirmDialog.contentText.setText("确认完成订房吗?");
            confirmDialog.cancelText.setText("取消");
            confirmDialog.setConfirmText("确定");
        }
        // The listener is replaced on every call so confirming acts on the room passed most
        // recently.
        confirmDialog.confirmListener = new ActionClickListener8(2, this, room);
        confirmDialog.show();
    }

    @Override
    public final void onRoomRemoved(BookRoomInfo room) {
        // Opens the room list with both the reservation id and the customer's user id.
        RoomListActivity.start2(this, room.getId(), room.getUserId());
    }

    @Override
    public final void onRoomSelected(BookRoomInfo room) {
        // The flag is set before the edit screen starts, so returning to this screen fires
        // onResume with it already true and reloads any edits.
        needRefresh = true;
        AddBookRoomActivity.start(this, room);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only after the edit screen has been opened; on the first resume roomInfo comes
        // from the intent instead.
        if (needRefresh) {
            setLoading(true);
        }
    }

    @Override
    public final void onReserveBillLoaded(ReserveBillVO bill) {
        // Bill status codes 5 and 4 open the payment record using both order ids. Any other code
        // opens the room detail for the bill's room.
        int code = bill.getStatus().getCode();
        if (code == 5 || code == 4) {
            PayRecordDetailActivity.start(this, bill.getOrderId(), bill.getIntranetOrderId());
        } else {
            // Only the room id and room name are filled in; this is the minimum the shown code
            // passes to RoomDetailActivity.
            RpRoomStatus rp = new RpRoomStatus();
            rp.setRoomId(bill.getRoomId());
            rp.setRoomName(bill.getRoomName());
            RoomDetailActivity.start(this, rp);
        }
    }

}
