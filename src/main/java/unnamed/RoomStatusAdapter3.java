/*
 * Shows one card per RpRoomStatus in a RecyclerView and picks the card's layout and holder class
 * from the room status code, which getItemViewType returns unchanged: codes 2, 3, 4, 5 and 6 each
 * get their own layout, and every other code gets the empty-room layout. A full bind fills in the
 * room name, the elapsed or countdown times, the joint-room badge, the reservation flag and the
 * remark. A bind with any payload refreshes only the time texts of cards with status 2 to 5.
 * Joint-badge colors come from a map kept for the adapter's lifetime, so a joint serial keeps one
 * color across binds. roomStatuses must be assigned before the RecyclerView binds, because only
 * getItemCount checks it for null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RoomServiceSub;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class RoomStatusAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to resolve the time-icon drawables and the color resources for badges and countdown
     * text.
     */
    public final Context context;
    /**
     * May be null. getItemCount then reports 0, but getItemViewType and both bind methods index
     * into it directly, so it must be set before any item is bound.
     */
    public List<RpRoomStatus> roomStatuses;
    /**
     * Palette of ten color resource ids handed out to joint groups in order of first appearance;
     * the last entry also serves every group beyond the tenth.
     */
    public final int[] jointRoomColors = {R.color.emptyBg, R.color.busyBg, R.color.assign, R.color.colorPrimary,
            R.color.tagBg, R.color.darkRed, R.color.leaveBg, R.color.stayBg, R.color.stopBg, R.color.text9};
    /**
     * Raw map from a joint serial number to the Integer color resource taken from jointRoomColors.
     * Entries are only added, in bindJointRoom, and nothing in this class removes them, so colors
     * stay stable while the adapter lives.
     */
    public final HashMap jointColorMap = new HashMap();
    public ItemSelectListener<RpRoomStatus> statusCallback;

    /**
     * roomStatuses stays null here, so the list shows no items until it is assigned.
     */
    public RoomStatusAdapter3(Context context) {
        this.context = context;
    }

    /**
     * Partial rebind. The payload contents are never inspected; a non-empty list alone means only
     * the time texts are redrawn. The casts are safe because getItemViewType returns the room
     * status, so the holder built in onCreateViewHolder always matches the status read here.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list is the ordinary full bind, so it is delegated to the two-argument
        // overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        RpRoomStatus rpRoomStatus = this.roomStatuses.get(position);
        int roomStatus = rpRoomStatus.getRoomStatus();
        // Statuses 3 to 5 delegate to their holders' time binders. Status 2 is handled inline
        // below, and any other status has no time view, so nothing is refreshed.
        if (roomStatus != 2) {
            if (roomStatus != 3) {
                if (roomStatus != 4) {
                    if (roomStatus == 5) {
                        ((CleaningViewHolder) holder).bindElapsedTime(rpRoomStatus);
                    }
                } else {
                    ((RestViewHolder) holder).bindElapsedTime(rpRoomStatus);
                }
            } else {
                ((WorkingViewHolder) holder).bindServices(rpRoomStatus);
            }
        } else {
            // Unlike the rest and cleaning holders, this start-status path does not clamp a
            // negative difference to zero when the operate time lies in the future.
            StartViewHolder startViewHolder = (StartViewHolder) holder;
            long operateMillis = DateFormatUtil.toMillis(rpRoomStatus.getOperateTime());
            SpannableString badgeText = DisplayUtils.buildBadgeText(System.currentTimeMillis() - operateMillis);
            startViewHolder.time.setText(badgeText);
        }
    }

    /**
     * Full bind. The holder's class decides which views exist and get filled. Every branch sets
     * the room name, and every branch except the empty and disabled ones also binds a time text.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RpRoomStatus rpRoomStatus = this.roomStatuses.get(position);
        Object obj;
        // EmptyViewHolder is the fallback holder for any status code outside 2 to 6, so it shows
        // only the name, the reservation flag and the remark.
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.roomNumber.setText(rpRoomStatus.getRoomName());
            bindBookRoom(emptyViewHolder.bookRoom, rpRoomStatus);
            bindRemark(emptyViewHolder.remark, rpRoomStatus);
        } else if (holder instanceof StartViewHolder) {
            StartViewHolder startViewHolder = (StartViewHolder) holder;
            startViewHolder.roomNumber.setText(rpRoomStatus.getRoomName());
            // Elapsed time is now minus the operate time in milliseconds. For example, an operate
            // time 90 seconds ago gives 90000 ms passed to buildBadgeText.
            long operateMillis = DateFormatUtil.toMillis(rpRoomStatus.getOperateTime());
            SpannableString badgeText = DisplayUtils.buildBadgeText(System.currentTimeMillis() - operateMillis);
            TextView timeView = startViewHolder.time;
            timeView.setText(badgeText);
            setTimeIcon(timeView, R.mipmap.icon_time_a);
            bindJointRoom(startViewHolder.jointRoom, rpRoomStatus);
            bindBookRoom(startViewHolder.bookRoom, rpRoomStatus);
            bindRemark(startViewHolder.remark, rpRoomStatus);
        } else if (holder instanceof WorkingViewHolder) {
            WorkingViewHolder workingViewHolder = (WorkingViewHolder) holder;
            int consumerStatus = rpRoomStatus.getConsumerStatus();
            // obj acts only as a marker: it is non-null exactly when consumer status is 3.
            if (consumerStatus == 3) {
                obj = 1;
            } else {
                obj = null;
            }
            // The pay group is shown only for consumer status 3.
            workingViewHolder.payGroup.setVisibility(obj != null ? View.VISIBLE : View.GONE);
            // For consumer status 3, the main time view shows the time since the end time (see
            // bindServices), and the per-service slots are hidden. They are hidden again at the
            // slot step below, whatever the list holds.
            if (consumerStatus == 3) {
                workingViewHolder.customerStatus.setText("待结账");
                setTimeIcon(workingViewHolder.time, R.mipmap.icon_time_a);
                workingViewHolder.hideServiceSlots();
            }
            // Background choice: 6 and 1 have their own layer drawables, and every other status, 3
            // included, uses the service background.
            if (consumerStatus == 6) {
                workingViewHolder.itemView.setBackgroundResource(R.drawable.layer_room_wait);
            } else if (consumerStatus == 1) {
                workingViewHolder.itemView.setBackgroundResource(R.drawable.layer_room_to_be_served);
            } else {
                workingViewHolder.itemView.setBackgroundResource(R.drawable.layer_room_service);
            }
            TextView textView = workingViewHolder.roomNumber;
            String roomName = rpRoomStatus.getRoomName();
            textView.setText(roomName);
            String amountText;
            // The checked-out label appears only when the amount is zero or less and the status is
            // not 3. For example, amount 0 with status 2 shows the label, while amount 0 with
            // status 3 shows "¥" plus the formatted amount.
            if (rpRoomStatus.getConsumeAmount() <= 0 && consumerStatus != 3) {
                amountText = "已结账";
            } else {
                amountText = "¥" + MoneyFormatter.formatAmount(rpRoomStatus.getConsumeAmount());
            }
            workingViewHolder.amount.setText(amountText);
            List<RoomServiceSub> roomServiceList = rpRoomStatus.getRoomServiceList();
            // The slots stay hidden for status 3, a null list or an empty list, so the size
            // branches below always see at least one service.
            if (consumerStatus == 3 || roomServiceList == null || roomServiceList.isEmpty()) {
                workingViewHolder.hideServiceSlots();
            } else {
                int size = roomServiceList.size();
                // An empty or null serial number is shown as the placeholder text in every branch.
                String serialNo = roomServiceList.get(0).getSerialNo();
                if (size == 1) {
                    workingViewHolder.serialNo1.setVisibility(View.VISIBLE);
                    workingViewHolder.time1.setVisibility(View.VISIBLE);
                    workingViewHolder.serialNo2.setVisibility(View.GONE);
                    workingViewHolder.time2.setVisibility(View.GONE);
                    workingViewHolder.serialNo3.setVisibility(View.GONE);
                    workingViewHolder.time3.setVisibility(View.GONE);
                    TextView firstSerialView = workingViewHolder.serialNo1;
                    if (TextUtils.isEmpty(serialNo)) {
                        serialNo = "待定";
                    }
                    firstSerialView.setText(serialNo);
                } else if (size != 2) {
                    workingViewHolder.serialNo1.setVisibility(View.VISIBLE);
                    workingViewHolder.time1.setVisibility(View.VISIBLE);
                    workingViewHolder.serialNo2.setVisibility(View.VISIBLE);
                    workingViewHolder.time2.setVisibility(View.VISIBLE);
                    workingViewHolder.serialNo3.setVisibility(View.VISIBLE);
                    workingViewHolder.time3.setVisibility(View.VISIBLE);
                    TextView firstSerialView = workingViewHolder.serialNo1;
                    if (TextUtils.isEmpty(serialNo)) {
                        serialNo = "待定";
                    }
                    firstSerialView.setText(serialNo);
                    String serialNo2 = roomServiceList.get(1).getSerialNo();
                    TextView secondSerialView = workingViewHolder.serialNo2;
                    if (TextUtils.isEmpty(serialNo2)) {
                        serialNo2 = "待定";
                    }
                    secondSerialView.setText(serialNo2);
                    String serialNo3 = roomServiceList.get(2).getSerialNo();
                    TextView thirdSerialView = workingViewHolder.serialNo3;
                    if (TextUtils.isEmpty(serialNo3)) {
                        serialNo3 = "待定";
                    }
                    thirdSerialView.setText(serialNo3);
                } else {
                    // Exactly two services: the first two slots are shown and the third pair is
                    // hidden.
                    workingViewHolder.serialNo1.setVisibility(View.VISIBLE);
                    workingViewHolder.time1.setVisibility(View.VISIBLE);
                    workingViewHolder.serialNo2.setVisibility(View.VISIBLE);
                    workingViewHolder.time2.setVisibility(View.VISIBLE);
                    workingViewHolder.serialNo3.setVisibility(View.GONE);
                    workingViewHolder.time3.setVisibility(View.GONE);
                    TextView firstSerialView = workingViewHolder.serialNo1;
                    if (TextUtils.isEmpty(serialNo)) {
                        serialNo = "待定";
                    }
                    firstSerialView.setText(serialNo);
                    String serialNo2 = roomServiceList.get(1).getSerialNo();
                    TextView secondSerialView = workingViewHolder.serialNo2;
                    if (TextUtils.isEmpty(serialNo2)) {
                        serialNo2 = "待定";
                    }
                    secondSerialView.setText(serialNo2);
                }
            }
            // Fills time1 to time3 using the same size branches as above, or the main time view
            // for status 3. Slot visibility must already be set so the right views are updated.
            workingViewHolder.bindServices(rpRoomStatus);
            bindJointRoom(workingViewHolder.jointRoom, rpRoomStatus);
            bindBookRoom(workingViewHolder.bookRoom, rpRoomStatus);
            bindRemark(workingViewHolder.remark, rpRoomStatus);
        } else if (holder instanceof RestViewHolder) {
            RestViewHolder restViewHolder = (RestViewHolder) holder;
            restViewHolder.roomNumber.setText(rpRoomStatus.getRoomName());
            restViewHolder.bindElapsedTime(rpRoomStatus);
            setTimeIcon(restViewHolder.time, R.mipmap.icon_time_a);
            bindJointRoom(restViewHolder.jointRoom, rpRoomStatus);
            bindBookRoom(restViewHolder.bookRoom, rpRoomStatus);
            bindRemark(restViewHolder.remark, rpRoomStatus);
        } else if (holder instanceof CleaningViewHolder) {
            // Cleaning cards have no joint-room badge, so only the reservation flag and remark
            // follow the time.
            CleaningViewHolder cleaningViewHolder = (CleaningViewHolder) holder;
            cleaningViewHolder.roomNumber.setText(rpRoomStatus.getRoomName());
            cleaningViewHolder.bindElapsedTime(rpRoomStatus);
            setTimeIcon(cleaningViewHolder.time, R.mipmap.icon_time_a);
            bindBookRoom(cleaningViewHolder.bookRoom, rpRoomStatus);
            bindRemark(cleaningViewHolder.remark, rpRoomStatus);
        } else if (holder instanceof DisabledViewHolder) {
            // Disabled cards show no time and no joint badge.
            DisabledViewHolder disabledViewHolder = (DisabledViewHolder) holder;
            disabledViewHolder.roomNumber.setText(rpRoomStatus.getRoomName());
            bindBookRoom(disabledViewHolder.bookRoom, rpRoomStatus);
            bindRemark(disabledViewHolder.remark, rpRoomStatus);
        }
        // The click listener is rebuilt on every full bind with the current position and item.
        // Payload-only binds leave the previous listener in place.
        holder.itemView.setOnClickListener(new RecyclerItemClickListener(this, position, rpRoomStatus, 9));
    }

    /**
     * Maps the view type, which is the room status, to a layout and holder. Any code other than 2
     * to 6, such as 0 or 1, inflates the empty-room layout with EmptyViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (viewType != 2) {
            if (viewType != 3) {
                if (viewType != 4) {
                    if (viewType != 5) {
                        if (viewType != 6) {
                            view = from.inflate(R.layout.item_room_list_empty_status, viewGroup, false);
                            return new EmptyViewHolder(view);
                        } else {
                            view = from.inflate(R.layout.item_room_list_disable, viewGroup, false);
                            return new DisabledViewHolder(view);
                        }
                    } else {
                        view = from.inflate(R.layout.item_room_list_cleaning, viewGroup, false);
                        return new CleaningViewHolder(view);
                    }
                } else {
                    view = from.inflate(R.layout.item_room_list_rest, viewGroup, false);
                    return new RestViewHolder(view);
                }
            } else {
                view = from.inflate(R.layout.item_room_list_working1, viewGroup, false);
                return new WorkingViewHolder(view);
            }
        } else {
            view = from.inflate(R.layout.item_room_list_start, viewGroup, false);
            return new StartViewHolder(view);
        }
    }

    @Override
    public final int getItemCount() {
        return roomStatuses == null ? 0 : roomStatuses.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the raw status code ties the view type to the branches in onCreateViewHolder
        // and to the casts in the payload bind. A new status code therefore needs handling in all
        // three places.
        return this.roomStatuses.get(position).getRoomStatus();
    }

    /**
     * The reservation flag is visible only when the reservation list is non-null and non-empty.
     */
    public static void bindBookRoom(TextView bookRoom, RpRoomStatus rpRoomStatus) {
        List<BookRoomInfo> reserveRooms = rpRoomStatus.getReserveRooms();
        int visibility = View.VISIBLE;
        if (reserveRooms == null || reserveRooms.size() <= 0) {
            visibility = View.GONE;
        }
        bookRoom.setVisibility(visibility);
    }

    /**
     * Reservations take precedence: the remark shows only when there are no reservations and the
     * remark text is non-empty. As a result, the reservation flag and the remark are never visible
     * together.
     */
    public static void bindRemark(TextView remark, RpRoomStatus rpRoomStatus) {
        int visibility;
        List<BookRoomInfo> reserveRooms = rpRoomStatus.getReserveRooms();
        if (reserveRooms != null && reserveRooms.size() > 0) {
            visibility = View.GONE;
        } else if (!TextUtils.isEmpty(rpRoomStatus.getRemark())) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        remark.setVisibility(visibility);
    }

    /**
     * The bounds are set to the drawable's intrinsic size because setCompoundDrawables draws with
     * the drawable's own bounds. Without them the icon would have no size. The icon is placed on
     * the left side of the text.
     */
    public final void setTimeIcon(TextView timeView, int drawableRes) {
        Object lock = ColorResources.LOCK;
        Drawable drawable = ColorResources.Compat.getDrawable(this.context, drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        timeView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Hides the badge when the room has no joint info. Otherwise it shows the joint count and
     * colors the text and tinted background from the color fixed for that joint serial.
     */
    public final void bindJointRoom(TextView jointRoom, RpRoomStatus rpRoomStatus) {
        Integer value;
        JointRoom roomJoint = rpRoomStatus.getRoomJoint();
        if (roomJoint == null) {
            jointRoom.setVisibility(View.GONE);
            return;
        }
        jointRoom.setVisibility(View.VISIBLE);
        String sn = roomJoint.getSn();

        // Each joint group gets its own palette color; the last one is reused once the palette runs out
        Object existing = jointColorMap.get(sn);
        // A serial seen for the first time takes the palette index equal to the number of serials
        // already mapped. For example, the first serial gets index 0 and the fourth gets index 3,
        // while the eleventh and every later one get index 9.
        if (existing == null) {
            int size = jointColorMap.size();
            if (size < jointRoomColors.length) {
                value = jointRoomColors[size];
            } else {
                value = jointRoomColors[jointRoomColors.length - 1];
            }
            jointColorMap.put(sn, value);
        } else {
            value = (Integer) existing;
        }
        int intVal = value.intValue();

        int num = roomJoint.getNum();
        // The badge text is a fixed prefix followed by the joint count, formatted with the China
        // locale.
        jointRoom.setText(String.format(Locale.CHINA, "联%d", num));
        int color = this.context.getColor(intVal);
        jointRoom.setTextColor(color);
        jointRoom.setBackgroundTintList(ColorStateList.valueOf(color));
        // The background keeps the same tint as the text but is drawn at alpha 80 out of 255, so
        // it appears as a faint version of the badge color.
        jointRoom.getBackground().setAlpha(80);
    }

    public final class CleaningViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookRoom;
        public final TextView remark;
        public final TextView roomNumber;
        public final TextView time;

        /**
         * Hides the shared status label that the cleaning layout contains; every holder in this
         * adapter hides it the same way.
         */
        public CleaningViewHolder(View itemView) {
            super(itemView);
            roomNumber = itemView.findViewById(R.id.tv_room_number);
            TextView roomStatus = itemView.findViewById(R.id.tv_room_status);
            time = itemView.findViewById(R.id.tv_time);
            roomStatus.setVisibility(View.GONE);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            remark = itemView.findViewById(R.id.tv_remark);
        }

        /**
         * Shows the time since the operate time. A future operate time would give a negative
         * value, so it is clamped to 0.
         */
        public final void bindElapsedTime(RpRoomStatus rpRoomStatus) {
            long validDuration = DateFormatUtil.toMillis(rpRoomStatus.getOperateTime());
            long j = System.currentTimeMillis() - validDuration;
            if (j < 0L) {
                j = 0L;
            }
            SpannableString badgeText = DisplayUtils.buildBadgeText(j);
            time.setText(badgeText);
        }
    }

    public final class DisabledViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookRoom;
        public final TextView remark;
        public final TextView roomNumber;

        /**
         * Keeps only the name, reservation flag and remark views; this layout's time and joint
         * views are not looked up.
         */
        public DisabledViewHolder(View itemView) {
            super(itemView);
            roomNumber = itemView.findViewById(R.id.tv_room_number);
            ((TextView) itemView.findViewById(R.id.tv_room_status)).setVisibility(View.GONE);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            remark = itemView.findViewById(R.id.tv_remark);
        }
    }

    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookRoom;
        public final TextView remark;
        public final TextView roomNumber;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            roomNumber = itemView.findViewById(R.id.tv_room_number);
            ((TextView) itemView.findViewById(R.id.tv_room_status)).setVisibility(View.GONE);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            remark = itemView.findViewById(R.id.tv_remark);
        }
    }

    public final class RestViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookRoom;
        public final TextView jointRoom;
        public final TextView remark;
        public final TextView roomNumber;
        public final TextView time;

        public RestViewHolder(View itemView) {
            super(itemView);
            roomNumber = itemView.findViewById(R.id.tv_room_number);
            TextView roomStatus = itemView.findViewById(R.id.tv_room_status);
            time = itemView.findViewById(R.id.tv_time);
            jointRoom = itemView.findViewById(R.id.tv_joint_room);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            remark = itemView.findViewById(R.id.tv_remark);
            roomStatus.setVisibility(View.GONE);
        }

        /**
         * Works the same way as the cleaning holder's elapsed-time binder, clamping negative
         * values to 0 before building the badge.
         */
        public final void bindElapsedTime(RpRoomStatus rpRoomStatus) {
            long validDuration = DateFormatUtil.toMillis(rpRoomStatus.getOperateTime());
            long j = System.currentTimeMillis() - validDuration;
            if (j < 0L) {
                j = 0L;
            }
            SpannableString badgeText = DisplayUtils.buildBadgeText(j);
            time.setText(badgeText);
        }
    }

    public final class StartViewHolder extends RecyclerView.ViewHolder {
        public final TextView bookRoom;
        public final TextView jointRoom;
        public final TextView remark;
        public final TextView roomNumber;
        public final TextView time;

        /**
         * The start layout adds a joint badge beside the time.
         */
        public StartViewHolder(View itemView) {
            super(itemView);
            roomNumber = itemView.findViewById(R.id.tv_room_number);
            TextView roomStatus = itemView.findViewById(R.id.tv_room_status);
            time = itemView.findViewById(R.id.tv_time);
            jointRoom = itemView.findViewById(R.id.tv_joint_room);
            roomStatus.setVisibility(View.GONE);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            remark = itemView.findViewById(R.id.tv_remark);
        }
    }

    public final class WorkingViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView bookRoom;
        public final TextView customerStatus;
        public final TextView jointRoom;
        public final Group payGroup;
        public final TextView remark;
        public final TextView roomNumber;
        public final TextView serialNo1;
        public final TextView serialNo2;
        public final TextView serialNo3;
        public final TextView time;
        public final TextView time1;
        public final TextView time2;
        public final TextView time3;

        /**
         * Looks up three serial/time slot pairs for per-service rows, plus the pay group and
         * amount used when awaiting checkout.
         */
        public WorkingViewHolder(View itemView) {
            super(itemView);
            roomNumber = itemView.findViewById(R.id.tv_room_number);
            TextView roomStatus = itemView.findViewById(R.id.tv_room_status);
            customerStatus = itemView.findViewById(R.id.tv_customer_status);
            time = itemView.findViewById(R.id.tv_time);
            payGroup = itemView.findViewById(R.id.group_pay);
            amount = itemView.findViewById(R.id.tv_amount);
            serialNo1 = itemView.findViewById(R.id.tv_serial_no1);
            time1 = itemView.findViewById(R.id.tv_time1);
            serialNo2 = itemView.findViewById(R.id.tv_serial_no2);
            time2 = itemView.findViewById(R.id.tv_time2);
            serialNo3 = itemView.findViewById(R.id.tv_serial_no3);
            time3 = itemView.findViewById(R.id.tv_time3);
            jointRoom = itemView.findViewById(R.id.tv_joint_room);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            remark = itemView.findViewById(R.id.tv_remark);
            roomStatus.setVisibility(View.GONE);
        }

        /**
         * For consumer status 3, the main time view shows the time since the room's end time.
         * Otherwise each shown slot gets its own service's status and service time. The size
         * branches match the visibility set in onBindViewHolder, so three or more services fill
         * exactly three slots.
         */
        public final void bindServices(RpRoomStatus rpRoomStatus) {
            List<RoomServiceSub> roomServiceList = rpRoomStatus.getRoomServiceList();
            int consumerStatus = rpRoomStatus.getConsumerStatus();
            if (consumerStatus == 3) {
                bindCountdown(consumerStatus, rpRoomStatus.getEndTime(), this.time);
            } else if (roomServiceList != null && !roomServiceList.isEmpty()) {
                int size = roomServiceList.size();
                if (size == 1) {
                    RoomServiceSub firstService = roomServiceList.get(0);
                    bindCountdown(firstService.getConsumerStatus(), firstService.getServiceTime(),
                            this.time1);
                } else if (size != 2) {
                    RoomServiceSub firstService = roomServiceList.get(0);
                    RoomServiceSub secondService = roomServiceList.get(1);
                    RoomServiceSub thirdService = roomServiceList.get(2);
                    bindCountdown(firstService.getConsumerStatus(), firstService.getServiceTime(),
                            this.time1);
                    bindCountdown(secondService.getConsumerStatus(), secondService.getServiceTime(),
                            this.time2);
                    bindCountdown(thirdService.getConsumerStatus(), thirdService.getServiceTime(),
                            this.time3);
                } else {
                    RoomServiceSub firstService = roomServiceList.get(0);
                    RoomServiceSub secondService = roomServiceList.get(1);
                    bindCountdown(firstService.getConsumerStatus(), firstService.getServiceTime(),
                            this.time1);
                    bindCountdown(secondService.getConsumerStatus(), secondService.getServiceTime(),
                            this.time2);
                }
            }
        }

        /**
         * Hides all three serial/time pairs. This is used for status 3 and for rooms with no
         * services.
         */
        public final void hideServiceSlots() {
            serialNo1.setVisibility(View.GONE);
            time1.setVisibility(View.GONE);
            serialNo2.setVisibility(View.GONE);
            time2.setVisibility(View.GONE);
            serialNo3.setVisibility(View.GONE);
            time3.setVisibility(View.GONE);
        }

        /**
         * Resets any tint first so a recycled view that last showed status 6 does not keep the
         * tagBg tint. Statuses 1, 3 and 6 measure time since serviceTime, while status 2 measures
         * time remaining until it.
         */
        public final void bindCountdown(int consumerStatus, String serviceTime, TextView textView) {
            long countdownMillis;
            textView.setCompoundDrawableTintList(null);
            if (consumerStatus == 1) {
                long validDuration = DateFormatUtil.toMillis(serviceTime);
                countdownMillis = System.currentTimeMillis() - validDuration;
                setTimeIcon(textView, R.mipmap.icon_wait);
                textView.setTextColor(Color.parseColor("#333333"));
            } else if (consumerStatus == 2) {
                // A positive value means time remains, giving the countdown icon and dark text.
                // Zero or less means overtime, giving the overtime icon and red text. For example,
                // a service time five minutes ago gives -300000, which is shown as a 300000 ms
                // overtime.
                countdownMillis = DateFormatUtil.toMillis(serviceTime) - System.currentTimeMillis();
                setTimeIcon(textView, countdownMillis > 0L ? R.mipmap.icon_count_down : R.mipmap.icon_overtime);
                textView.setTextColor(countdownMillis > 0L ? Color.parseColor("#333333") : Color.parseColor("#ff0101"));
            } else if (consumerStatus == 3) {
                long validDuration = DateFormatUtil.toMillis(serviceTime);
                countdownMillis = System.currentTimeMillis() - validDuration;
                setTimeIcon(textView, R.mipmap.icon_time_a);
                textView.setTextColor(Color.parseColor("#333333"));
            } else if (consumerStatus == 6) {
                long validDuration = DateFormatUtil.toMillis(serviceTime);
                countdownMillis = System.currentTimeMillis() - validDuration;
                setTimeIcon(textView, R.mipmap.icon_wait);
                textView.setCompoundDrawableTintList(
                        ColorStateList.valueOf(DisplayUtils.getColor(RoomStatusAdapter3.this.context, R.color.tagBg)));
                textView.setTextColor(DisplayUtils.getColor(RoomStatusAdapter3.this.context, R.color.tagBg));
            } else {
                countdownMillis = 0L;
            }
            // The absolute value lets overtime be shown as a positive duration past the service
            // time.
            textView.setText(DisplayUtils.buildBadgeText(Math.abs(countdownMillis)));
        }
    }
}
