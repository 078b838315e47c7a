/*
 * Binds a room detail list whose first row is a header built from roomStatus and whose other rows
 * are one order card per entry in roomUsers. Callers set roomStatus, roomUsers and listener
 * directly, then have the adapter rebind so the changes appear. getItemViewType maps position 0 to
 * type 0, which onCreateViewHolder turns into a HeaderViewHolder, and every other position to an
 * OrderViewHolder. onBindViewHolder branches on the holder class. Clicks go through dispatcher
 * objects built with this adapter, and each order card passes the listener on to its nested
 * RoomServiceAdapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

/**
 * 房间详情
 */
public final class RoomDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Read once at construction and final, so a later change of club type takes effect only in a
     * new adapter. When true, order rows show service status and number instead of status and sn.
     */
    public final boolean serviceMode;

    public RpRoomStatus roomStatus;
    public List<RoomUserInfo> roomUsers;
    public ProjectCreateView listener;

    public RoomDetailAdapter(Context context) {
        this.context = context;
        this.serviceMode = LoginUserManager.getInstance().isClubTypeTwo();
    }

    @Override
    public final int getItemCount() {
        if (roomUsers == null) {
            return 1;
        }
        return roomUsers.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the header (type 0) and every other position is an order row (type 1);
        // onCreateViewHolder relies on these same two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class rather than by position. A header bound while roomStatus is
        // null keeps whatever it showed before.
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            if (roomStatus == null) {
                return;
            }

            // Status 4 shows the room status label and hides the operator block; any other status
            // shows the operator name and operate time instead.
            if (roomStatus.getRoomStatus() == 4) {
                holder.roomStatusView.setVisibility(View.VISIBLE);
                holder.operatorContainer.setVisibility(View.GONE);
            } else {
                holder.roomStatusView.setVisibility(View.GONE);
                holder.operatorContainer.setVisibility(View.VISIBLE);
                String operator = roomStatus.getOperator();
                holder.operatorView.setText(operator);
                String operateTime = roomStatus.getOperateTime();
                // Drops the year from the stored timestamp by reformatting it from yyyy-MM-dd
                // HH:mm:ss to MM-dd HH:mm:ss.
                operateTime = DateFormatUtil.reformatDate(operateTime, "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm:ss");
                holder.operatorTimeView.setText(operateTime);
            }

            // 设置备注
            String remark = roomStatus.getRemark();
            // TextUtils.isEmpty covers both null and empty, so a missing remark shows the
            // placeholder 无 rather than blank text.
            if (TextUtils.isEmpty(remark)) {
                holder.remarkView.setText("无");
            } else {
                holder.remarkView.setText(remark);
            }

            // 设置订单信息
            int orderNum = 0;
            // The guest count comes from roomUsers, not roomStatus. Zero hides the consume detail
            // line and shows the no-content view instead.
            if (roomUsers != null) {
                orderNum = roomUsers.size();
            }
            holder.consumeDetailView.setText(String.format("消费详情 | %d位客人", orderNum));
            holder.consumeDetailView.setVisibility(orderNum > 0 ? View.VISIBLE : View.GONE);
            holder.noContentView.setVisibility(orderNum > 0 ? View.GONE : View.VISIBLE);
            holder.noContentView.setBottomMargin(16);
            holder.noContentView.setText("暂无订单");

            // Header click handlers are recreated on every bind. Each dispatcher receives its
            // numeric argument together with this adapter.
            holder.customerView.setOnClickListener(new ActionClickListener3(28, this));
            holder.bookRoomView.setOnClickListener(new ActionClickListener(25, this));
            holder.moreView.setOnClickListener(new ViewClickDispatcher(17, this));

            JointRoom roomJoint = roomStatus.getRoomJoint();
            // A missing joint room, or a count of zero or less, clears the old chips and hides the
            // joint-room area.
            if (roomJoint == null || roomJoint.getNum() <= 0) {
                holder.jointRoomLayout.removeAllViews();
                holder.roomContainer.setVisibility(RecyclerView.GONE);
            } else {
                holder.roomContainer.setVisibility(RecyclerView.VISIBLE);
                List<JointRoom> roomList = roomJoint.getRoomList();
                // Chips are cleared and rebuilt only when roomList is present, using 8dp
                // horizontal and 2dp vertical padding converted to pixels.
                if (roomList != null) {
                    int vPadding = DensityUtil.dp2px(context, 2);
                    int hPadding = DensityUtil.dp2px(context, 8);
                    holder.jointRoomLayout.removeAllViews();

                    for (JointRoom room : roomList) {
                        // Skips the room this detail screen is about, so only the other joined
                        // rooms become chips.
                        if (room.getRoomId() == roomStatus.getRoomId()) {
                            continue;
                        }
                        TextView tv = new TextView(context);
                        tv.setTextSize(13);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextColor(ColorCompat.Impl.getColor(context, R.color.text9));
                        tv.setPadding(hPadding, vPadding, hPadding, vPadding);
                        tv.setText(room.getRoomName());
                        tv.setBackgroundResource(R.drawable.shape_bg_5dp);
                        // Each chip's dispatcher carries its own JointRoom, so a tap can tell
                        // which room was chosen.
                        tv.setOnClickListener(new ClickDispatcher5(14, this, room));
                        holder.jointRoomLayout.addView(tv);
                    }
                }
            }

            // A checkout tap does nothing while no listener has been set.
            holder.checkOutView.setOnClickListener(v -> { if (listener != null) listener.checkout(); });

            holder.remarkContainer.setOnClickListener(new ClickDispatcher(14, this));
        } else {
            OrderViewHolder holder = (OrderViewHolder) viewHolder;
            // Guards against a null list. Row n maps to roomUsers.get(n - 1), e.g. row 1 shows the
            // first user.
            if (roomUsers == null || position == 0) {
                return;
            }
            RoomUserInfo userInfo = roomUsers.get(position - 1);
            String statusStr;
            int resId;
            String strColor;
            String statusTag;
            // serviceMode decides which status field drives the colours. Each state maps to a text
            // colour resource and a translucent tint string, and unknown states fall back to the
            // same pair as state 2.
            int state = serviceMode ? userInfo.getServiceStatus() : userInfo.getStatus();
            switch (state) {
                case 1:
                    resId = R.color.busyBg;
                    strColor = "#19f88465";
                    break;
                case 2:
                    resId = R.color.colorPrimary;
                    strColor = "#193D60CC";
                    break;
                case 3:
                    resId = R.color.colorRed;
                    strColor = "#19ff0101";
                    break;
                case 5:
                    resId = R.color.darkColorRed;
                    strColor = "#19d5313c";
                    break;
                case 6:
                    resId = R.color.tagBg;
                    strColor = "#19A04CCA";
                    break;
                default:
                    resId = R.color.colorPrimary;
                    strColor = "#193D60CC";
                    break;
            }
            // The label text follows the same serviceMode choice as the colours, so text and
            // colour come from matching fields.
            statusTag = serviceMode ? userInfo.getServiceStatusStr() : userInfo.getStatusStr();
            holder.statusView.setText(statusTag);
            int color = ColorCompat.Impl.getColor(context, resId);
            holder.statusView.setTextColor(color);
            // The tint strings are in #AARRGGBB form, so each background is parsed with its own
            // low alpha and stays faint behind the coloured text.
            holder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(strColor)));

            // 是否已买单
            holder.checkoutImage.setVisibility(userInfo.getPayStatus() == 1 ? View.VISIBLE : View.GONE);


            // Without a nickname, the row shows the guest number (number in service mode, sn
            // otherwise) and hides the avatar group. With a nickname, it shows the name and loads
            // the avatar, falling back to a default image.
            if (TextUtils.isEmpty(userInfo.getUserNickName())) {
                statusStr = serviceMode ? userInfo.getNumber() : userInfo.getSn();
                statusTag = String.format("客人：%s", statusStr);
                holder.userNoView.setText(statusTag);
                holder.customGroup.setVisibility(View.GONE);
            } else {
                holder.userNoView.setText("客人：");
                holder.customGroup.setVisibility(View.VISIBLE);
                statusStr = userInfo.getUserNickName();
                holder.nickNameView.setText(statusStr);
                ImageLoader2.getInstance().load(holder.avatarView, userInfo.getUserAvatarUrl(), R.mipmap.icon_avatar_default);
            }

            // A nonzero reserve user id shows the booking serial, while zero hides both label and
            // value. The take fields below follow the same rule.
            if (userInfo.getReserveUserId() != 0) {
                holder.labelBookRoomView.setVisibility(View.VISIBLE);
                holder.bookRoomView.setVisibility(View.VISIBLE);
                holder.bookRoomView.setText(userInfo.getReserveSerialNo());
            } else {
                holder.labelBookRoomView.setVisibility(View.GONE);
                holder.bookRoomView.setVisibility(View.GONE);
            }
            if (userInfo.getTakeUserId() != 0) {
                holder.labelTakeView.setVisibility(View.VISIBLE);
                holder.takeView.setVisibility(View.VISIBLE);
                holder.takeView.setText(userInfo.getTakeSerialNo());
            } else {
                holder.labelTakeView.setVisibility(View.GONE);
                holder.takeView.setVisibility(View.GONE);
            }

            // 金额
            statusTag = MoneyFormatter.format(userInfo.getTotalAmount());
            holder.totalAmountView.setText(statusTag);

            // Recycled holders keep the nested adapter they were created with, so each bind hands
            // it the current listener and the current user.
            holder.serviceAdapter.callback = listener;
            // 绑定数据
            holder.serviceAdapter.bindUserInfo(userInfo);

            // 是否已经结算
            boolean checkOut = userInfo.getPayStatus() == 1;
            // Paid guests get a disabled add-project view. A click listener carrying this user is
            // still attached.
            holder.addProjectView.setEnabled(!checkOut);
            holder.addProjectView.setOnClickListener(new ClickListener(15, this, userInfo));
            // 是否显示用品收取
            holder.goodsReceiptView.setVisibility(userInfo.isContainGoods() ? View.VISIBLE : View.GONE);
            holder.goodsReceiptView.setOnClickListener(new ClickDispatcher5(13, this, userInfo));

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // This argument holds the view type from getItemViewType, not a row position: 0 inflates
        // the header layout and anything else an order card.
        if (position == 0) {
            View view = AppUtils2.inflateView(parent, R.layout.item_header_room_detail, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_room_detail_order, parent, false);
            return new OrderViewHolder(view);
        }
    }

    /**
     * Looks up the header's views once per holder. For the club type checked by isClubTypeTwo, the
     * checkout and more actions are hidden for the holder's whole life.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView operatorView;
        public final TextView operatorTimeView;
        public final TextView checkOutView;
        public final TextView bookRoomView;
        public final TextView moreView;
        public final TextView consumeDetailView;
        public final TextView roomStatusView;
        public final ConstraintLayout operatorContainer;
        public final ViewNoContent noContentView;
        public final TextView customerView;

        public final ConstraintLayout roomContainer;
        public final FlexboxLayout jointRoomLayout;

        public final LinearLayoutCompat remarkContainer;
        public final TextView remarkView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            operatorView = itemView.findViewById(R.id.tv_operator);
            operatorTimeView = itemView.findViewById(R.id.tv_operator_time);
            checkOutView = itemView.findViewById(R.id.tv_check_out);
            bookRoomView = itemView.findViewById(R.id.tv_book_room);
            moreView = itemView.findViewById(R.id.tv_more);
            consumeDetailView = itemView.findViewById(R.id.tv_consume_detail);
            roomStatusView = itemView.findViewById(R.id.tv_room_status);
            operatorContainer = itemView.findViewById(R.id.cl_container_operator);
            noContentView = itemView.findViewById(R.id.view_no_content);
            customerView = itemView.findViewById(R.id.tv_customer);

            roomContainer = itemView.findViewById(R.id.cly_container);
            jointRoomLayout = itemView.findViewById(R.id.flex_box);

            remarkContainer = itemView.findViewById(R.id.ly_container_remark);
            remarkView = itemView.findViewById(R.id.tv_remark);

            // The flexbox's divider drawable spaces the joint-room chips that onBindViewHolder
            // adds.
            jointRoomLayout.setDividerDrawable(new FlexDividerDrawable(itemView.getContext()));
            if (LoginUserManager.getInstance().isClubTypeTwo()) {
                // 不显示退房和更多操作
                checkOutView.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Declared as an inner class so it can use the adapter's context for the nested list's layout
     * manager.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {

        public final TextView userNoView;
        public final CircleImageView avatarView;
        public final TextView nickNameView;
        public final Group customGroup;
        public final TextView statusView;
        public final TextView addProjectView;
        public final TextView totalAmountView;
        public final TextView goodsReceiptView;
        public final ImageView checkoutImage;
        public final TextView labelBookRoomView;
        public final TextView bookRoomView;
        public final TextView labelTakeView;
        public final TextView takeView;

        public final RoomServiceAdapter serviceAdapter;

        public OrderViewHolder(View itemView) {
            super(itemView);
            userNoView = itemView.findViewById(R.id.tv_user_no);
            avatarView = itemView.findViewById(R.id.img_avatar);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            customGroup = itemView.findViewById(R.id.group_custom);
            statusView = itemView.findViewById(R.id.tv_status);
            addProjectView = itemView.findViewById(R.id.tv_add_project);
            RecyclerView recycler = itemView.findViewById(R.id.recycler_service_item);
            goodsReceiptView = itemView.findViewById(R.id.tv_goods_receipt);
            totalAmountView = itemView.findViewById(R.id.tv_total_amount);
            checkoutImage = itemView.findViewById(R.id.img_checkout);
            labelBookRoomView = itemView.findViewById(R.id.tv_label_book_room);
            bookRoomView = itemView.findViewById(R.id.tv_book_room);
            labelTakeView = itemView.findViewById(R.id.tv_label_take);
            takeView = itemView.findViewById(R.id.tv_take);

            // The nested service list gets its own vertical layout manager. setHasFixedSize(false)
            // is used because its contents change with each bound user.
            recycler.setLayoutManager(new LinearLayoutManager(context));
            DefaultItemAnimator puma = new DefaultItemAnimator();
            recycler.setItemAnimator(puma);
            recycler.setHasFixedSize(false);
            // One RoomServiceAdapter is created per holder and reused across binds;
            // onBindViewHolder refills it through bindUserInfo.
            serviceAdapter = new RoomServiceAdapter(1);
            recycler.setAdapter(serviceAdapter);
        }
    }
}
