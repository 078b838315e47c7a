/*
 * Shows a list of rooms in a RecyclerView, picking a layout and holder by each room's status
 * value: 2, 3, 4, 5 and 6 each get their own holder, and any other value gets the empty holder. A
 * full bind writes the room name and status-specific details such as elapsed or remaining times,
 * the select icon, payment state and up to three service rows. A bind with a non-empty payload
 * list only rewrites the time text. Every callback reads the rooms list by position, so it must
 * hold only RpRoomStatus entries.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RoomServiceSub;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.ArrayList;
import java.util.List;

public final class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Raw list whose elements are cast to RpRoomStatus on every read; item count, view type and
     * binding all use its indexes as adapter positions.
     */
    public final ArrayList rooms = new ArrayList();
    public ItemSelectListener<RpRoomStatus> roomStatusSource;

    public RoomListAdapter(Context context) {
        this.context = context;
    }

    /**
     * setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the drawable's existing
     * bounds, so they are set to its intrinsic width and height first. The icon sits to the left
     * of the text.
     */
    public final void setLeftDrawable(TextView textView, int i) {
        Drawable drawable = ColorResources.DrawableLoader.getDrawable(context, i);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public final int getItemCount() {
        ArrayList roomList = this.rooms;
        if (roomList == null) {
            return 0;
        }
        return roomList.size();
    }

    // The view type is the room status itself
    @Override
    public final int getItemViewType(int position) {
        RpRoomStatus roomStatus = (RpRoomStatus) this.rooms.get(position);
        return roomStatus.getRoomStatus();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> list) {
        if (list.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        RpRoomStatus roomStatus = (RpRoomStatus) this.rooms.get(position);
        // Each case casts the holder to the type onCreateViewHolder makes for the same status.
        switch (roomStatus.getRoomStatus()) {
            case 2:
                StartViewHolder startViewHolder = (StartViewHolder) holder;
                String operateTime = roomStatus.getOperateTime();
                long millis = DateFormatUtil.toMillis(operateTime);
                // Elapsed time since the operate time; for example, an operate time 90 seconds ago
                // passes 90000 ms to buildBadgeText.
                startViewHolder.time.setText(DisplayUtils.buildBadgeText(System.currentTimeMillis() - millis));
                return;
            case 3:
                ((WorkingViewHolder) holder).bind(roomStatus);
                return;
            case 4:
                ((RestViewHolder) holder).updateTime(roomStatus);
                return;
            case 5:
                ((CleaningViewHolder) holder).updateTime(roomStatus);
                return;
            default:
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Layouts are inflated with attachToRoot false because RecyclerView attaches holder views
        // itself; the parent is still passed so the item's layout params resolve against it.
        if (viewType == 2) {
            return new StartViewHolder(from.inflate(R.layout.item_room_list_start, viewGroup, false));
        } else if (viewType == 3) {
            return new WorkingViewHolder(from.inflate(R.layout.item_room_list_working1, viewGroup, false));
        } else if (viewType == 4) {
            return new RestViewHolder(from.inflate(R.layout.item_room_list_rest, viewGroup, false));
        } else if (viewType == 5) {
            return new CleaningViewHolder(from.inflate(R.layout.item_room_list_cleaning, viewGroup, false));
        } else if (viewType == 6) {
            return new DisabledViewHolder(from.inflate(R.layout.item_room_list_disable, viewGroup, false));
        } else {
            return new EmptyViewHolder(from.inflate(R.layout.item_room_list_empty_status, viewGroup, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int visibility;
        // Holders are dispatched by runtime type, which onCreateViewHolder chose from the room's
        // status.
        RpRoomStatus roomStatus = (RpRoomStatus) this.rooms.get(position);
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.roomNumber.setText(roomStatus.getRoomName());
        } else if (holder instanceof StartViewHolder) {
            StartViewHolder startViewHolder = (StartViewHolder) holder;
            startViewHolder.roomNumber.setText(roomStatus.getRoomName());
            // Unlike the rest and cleaning holders, this elapsed value is not clamped, so an
            // operate time in the future yields a negative count.
            SpannableString elapsed = DisplayUtils.buildBadgeText(System.currentTimeMillis() - DateFormatUtil.toMillis(roomStatus.getOperateTime()));
            startViewHolder.time.setText(elapsed);
            // Icons are set on every bind because holders are reused across rooms.
            setLeftDrawable(startViewHolder.time, R.mipmap.icon_time_a);
            ImageView selectIcon = startViewHolder.selectIcon;
            // The select icon is set both ways so a reused holder does not keep the previous
            // room's selection.
            if (roomStatus.isSelect()) {
                visibility = View.VISIBLE;

            } else {
                visibility = View.GONE;
            }
            selectIcon.setVisibility(visibility);
        } else if (holder instanceof WorkingViewHolder) {
            WorkingViewHolder workingViewHolder = (WorkingViewHolder) holder;
            int consumerStatus = roomStatus.getConsumerStatus();
            // Consumer status 3 is the pending-payment case: it shows the pay group, a fixed
            // status label and the elapsed-time icon, and hides the service rows.
            boolean pendingPayment = consumerStatus == 3;
            Group group = workingViewHolder.payGroup;
            if (pendingPayment) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            group.setVisibility(visibility);
            if (pendingPayment) {
                workingViewHolder.customerStatus.setText("待结账");
                setLeftDrawable(workingViewHolder.time, R.mipmap.icon_time_a);
                workingViewHolder.hideServiceRows();
            }
            // Status 6 gets its own background; any other status resets to the working background,
            // which a reused holder needs.
            if (consumerStatus == 6) {
                workingViewHolder.itemView.setBackgroundResource(R.drawable.layer_room_wait);
            } else {
                workingViewHolder.itemView.setBackgroundResource(R.drawable.layer_room_working);
            }
            String roomName = roomStatus.getRoomName();
            workingViewHolder.roomNumber.setText(roomName);
            // A positive amount is shown formatted after a yen sign; zero or a negative amount
            // shows a fixed label instead.
            String amountText = roomStatus.getConsumeAmount() > 0
                    ? "¥" + MoneyFormatter.format(roomStatus.getConsumeAmount())
                    : "已结账";
            workingViewHolder.amount.setText(amountText);
            List<RoomServiceSub> roomServiceList = roomStatus.getRoomServiceList();
            // Service rows are shown only when not pending payment and the list has entries. One
            // entry shows row 1, two show rows 1 and 2, and three or more show rows 1 to 3,
            // ignoring entries after the third.
            if (!pendingPayment && roomServiceList != null && !roomServiceList.isEmpty()) {
                int size = roomServiceList.size();
                String serialNo = roomServiceList.get(0).getSerialNo();
                View time3 = workingViewHolder.time3;
                View time2 = workingViewHolder.time2;
                View time1 = workingViewHolder.time1;
                TextView serialNo3View = workingViewHolder.serialNo3;
                TextView serialNo2View = workingViewHolder.serialNo2;
                TextView serialNo1View = workingViewHolder.serialNo1;
                if (size == 1) {
                    serialNo1View.setVisibility(View.VISIBLE);
                    time1.setVisibility(View.VISIBLE);
                    serialNo2View.setVisibility(View.GONE);
                    time2.setVisibility(View.GONE);
                    serialNo3View.setVisibility(View.GONE);
                    time3.setVisibility(View.GONE);
                    // An empty or null serial number shows a placeholder label instead.
                    serialNo1View.setText(TextUtils.isEmpty(serialNo) ? "待定" : serialNo);
                } else if (size == 2) {
                    serialNo1View.setVisibility(View.VISIBLE);
                    time1.setVisibility(View.VISIBLE);
                    serialNo2View.setVisibility(View.VISIBLE);
                    time2.setVisibility(View.VISIBLE);
                    serialNo3View.setVisibility(View.GONE);
                    time3.setVisibility(View.GONE);
                    serialNo1View.setText(TextUtils.isEmpty(serialNo) ? "待定" : serialNo);
                    String secondSerialNo = roomServiceList.get(1).getSerialNo();
                    serialNo2View.setText(TextUtils.isEmpty(secondSerialNo) ? "待定" : secondSerialNo);
                } else {
                    serialNo1View.setVisibility(View.VISIBLE);
                    time1.setVisibility(View.VISIBLE);
                    serialNo2View.setVisibility(View.VISIBLE);
                    time2.setVisibility(View.VISIBLE);
                    serialNo3View.setVisibility(View.VISIBLE);
                    time3.setVisibility(View.VISIBLE);
                    serialNo1View.setText(TextUtils.isEmpty(serialNo) ? "待定" : serialNo);
                    String secondSerialNo = roomServiceList.get(1).getSerialNo();
                    serialNo2View.setText(TextUtils.isEmpty(secondSerialNo) ? "待定" : secondSerialNo);
                    String thirdSerialNo = roomServiceList.get(2).getSerialNo();
                    serialNo3View.setText(TextUtils.isEmpty(thirdSerialNo) ? "待定" : thirdSerialNo);
                }
            } else {
                // Hiding all rows here covers rooms without services, so a reused holder's rows do
                // not linger.
                workingViewHolder.hideServiceRows();
            }
            // bind fills the time texts for the rows made visible above, using the same size
            // split.
            workingViewHolder.bind(roomStatus);
            ImageView selectIcon = workingViewHolder.selectIcon;
            if (roomStatus.isSelect()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            selectIcon.setVisibility(visibility);
        } else if (holder instanceof RestViewHolder) {
            RestViewHolder restViewHolder = (RestViewHolder) holder;
            restViewHolder.roomNumber.setText(roomStatus.getRoomName());
            restViewHolder.updateTime(roomStatus);
            setLeftDrawable(restViewHolder.time, R.mipmap.icon_time_a);
            ImageView selectIcon = restViewHolder.selectIcon;
            if (roomStatus.isSelect()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            selectIcon.setVisibility(visibility);
        } else if (holder instanceof CleaningViewHolder) {
            CleaningViewHolder cleaningViewHolder = (CleaningViewHolder) holder;
            cleaningViewHolder.roomNumber.setText(roomStatus.getRoomName());
            cleaningViewHolder.updateTime(roomStatus);
            setLeftDrawable(cleaningViewHolder.time, R.mipmap.icon_time_a);
        } else if (holder instanceof DisabledViewHolder) {
            DisabledViewHolder disabledViewHolder = (DisabledViewHolder) holder;
            disabledViewHolder.roomNumber.setText(roomStatus.getRoomName());
        }
        // A new listener is built on each bind, capturing this room and the position at bind time.
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, roomStatus, position, 7));
    }

    /**
     * Holder for status 3. It keeps the views that bind and bindTime update, and hides the status
     * and joint-room labels once at creation because no bind path shows them.
     */
    public final class WorkingViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView customerStatus;
        public final Group payGroup;
        public final ImageView selectIcon;
        public final TextView serialNo1;
        public final TextView serialNo2;
        public final TextView serialNo3;
        public final TextView time;
        public final TextView time1;
        public final TextView time2;
        public final TextView time3;
        public final TextView roomNumber;

        public WorkingViewHolder(View view) {
            super(view);
            this.roomNumber = (TextView) view.findViewById(R.id.tv_room_number);
            TextView statusView = (TextView) view.findViewById(R.id.tv_room_status);
            this.customerStatus = (TextView) view.findViewById(R.id.tv_customer_status);
            this.time = (TextView) view.findViewById(R.id.tv_time);
            this.payGroup = (Group) view.findViewById(R.id.group_pay);
            this.amount = (TextView) view.findViewById(R.id.tv_amount);
            this.serialNo1 = (TextView) view.findViewById(R.id.tv_serial_no1);
            this.time1 = (TextView) view.findViewById(R.id.tv_time1);
            this.serialNo2 = (TextView) view.findViewById(R.id.tv_serial_no2);
            this.time2 = (TextView) view.findViewById(R.id.tv_time2);
            this.serialNo3 = (TextView) view.findViewById(R.id.tv_serial_no3);
            this.time3 = (TextView) view.findViewById(R.id.tv_time3);
            TextView jointRoomView = (TextView) view.findViewById(R.id.tv_joint_room);
            this.selectIcon = (ImageView) view.findViewById(R.id.img_select);
            statusView.setVisibility(View.GONE);
            jointRoomView.setVisibility(View.GONE);
        }

        /**
         * With consumer status 3, only the end time goes into the main time view. Otherwise each
         * of the first one to three service entries writes its own status and service time into
         * time1 to time3. An empty or null list leaves all time views untouched.
         */
        public final void bind(RpRoomStatus roomStatus) {
            List<RoomServiceSub> roomServiceList = roomStatus.getRoomServiceList();
            int consumerStatus = roomStatus.getConsumerStatus();
            if (consumerStatus == 3) {
                bindTime(consumerStatus, roomStatus.getEndTime(), this.time);
            } else if (!(roomServiceList == null || roomServiceList.isEmpty())) {
                int size = roomServiceList.size();
                if (size == 1) {
                    RoomServiceSub firstSub = roomServiceList.get(0);
                    bindTime(firstSub.getConsumerStatus(), firstSub.getServiceTime(), this.time1);
                } else if (size == 2) {
                    RoomServiceSub firstSub = roomServiceList.get(0);
                    RoomServiceSub secondSub = roomServiceList.get(1);
                    bindTime(firstSub.getConsumerStatus(), firstSub.getServiceTime(), this.time1);
                    bindTime(secondSub.getConsumerStatus(), secondSub.getServiceTime(), this.time2);
                } else {
                    RoomServiceSub firstSub = roomServiceList.get(0);
                    RoomServiceSub secondSub = roomServiceList.get(1);
                    RoomServiceSub thirdSub = roomServiceList.get(2);
                    bindTime(firstSub.getConsumerStatus(), firstSub.getServiceTime(), this.time1);
                    bindTime(secondSub.getConsumerStatus(), secondSub.getServiceTime(), this.time2);
                    bindTime(thirdSub.getConsumerStatus(), thirdSub.getServiceTime(), this.time3);
                }
            }
        }

        /**
         * Hides all three serial-number and time rows; onBindViewHolder calls it both for pending
         * payment and when there are no services.
         */
        public final void hideServiceRows() {
            this.serialNo1.setVisibility(View.GONE);
            this.time1.setVisibility(View.GONE);
            this.serialNo2.setVisibility(View.GONE);
            this.time2.setVisibility(View.GONE);
            this.serialNo3.setVisibility(View.GONE);
            this.time3.setVisibility(View.GONE);
        }

        /**
         * Chooses the icon, the text colour and the millisecond value to show from a service
         * status, then renders the absolute value with buildBadgeText.
         */
        public final void bindTime(int status, String serviceTime, TextView textView) {
            // The tint is cleared first because only status 6 sets one, and a reused view would
            // otherwise keep it.
            textView.setCompoundDrawableTintList(null);
            RoomListAdapter adapter = RoomListAdapter.this;
            long millis;
            if (status == 1) {
                long serviceMillis = DateFormatUtil.toMillis(serviceTime);
                millis = System.currentTimeMillis() - serviceMillis;
                adapter.setLeftDrawable(textView, R.mipmap.icon_wait);
                textView.setTextColor(Color.parseColor("#333333"));
            } else {
                // Statuses other than 1, 2, 3 and 6 leave millis at 0 and do not change the icon
                // or text colour, so the view shows a zero time with whatever styling it last had.
                millis = 0L;
                if (status == 2) {
                    // Remaining time; negative once the service has run over
                    millis = DateFormatUtil.toMillis(serviceTime) - System.currentTimeMillis();
                    // Example: a service time 10 minutes ahead gives 600000 ms and the countdown
                    // icon. One 5 minutes past gives -300000 ms, the overtime icon and the second
                    // text colour, and 300000 ms is shown.
                    adapter.setLeftDrawable(textView, millis > 0L ? R.mipmap.icon_count_down : R.mipmap.icon_overtime);
                    textView.setTextColor(millis > 0L ? Color.parseColor("#333333") : Color.parseColor("#ff0101"));
                } else if (status == 3) {
                    long serviceMillis = DateFormatUtil.toMillis(serviceTime);
                    millis = System.currentTimeMillis() - serviceMillis;
                    adapter.setLeftDrawable(textView, R.mipmap.icon_time_a);
                    textView.setTextColor(Color.parseColor("#333333"));
                } else if (status == 6) {
                    long serviceMillis = DateFormatUtil.toMillis(serviceTime);
                    millis = System.currentTimeMillis() - serviceMillis;
                    adapter.setLeftDrawable(textView, R.mipmap.icon_wait);
                    // Status 6 counts elapsed time like statuses 1 and 3, but tints both the icon
                    // and the text with the tagBg colour.
                    textView.setCompoundDrawableTintList(ColorStateList.valueOf(DisplayUtils.getColor(adapter.context, R.color.tagBg)));
                    textView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.tagBg));
                }
            }
            // abs turns an overrun countdown into a positive duration; the icon set above carries
            // whether the time is remaining or overrun.
            textView.setText(DisplayUtils.buildBadgeText(Math.abs(millis)));
        }
    }

    /**
     * Holder for statuses with no dedicated layout; it shows only the room name.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView roomNumber;

        public EmptyViewHolder(View view) {
            super(view);
            this.roomNumber = (TextView) view.findViewById(R.id.tv_room_number);
            ((TextView) view.findViewById(R.id.tv_room_status)).setVisibility(View.GONE);
        }
    }

    /**
     * Holder for status 2; the payload bind updates only its time view.
     */
    public final class StartViewHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView roomNumber;
        public final ImageView selectIcon;

        public StartViewHolder(View view) {
            super(view);
            this.roomNumber = (TextView) view.findViewById(R.id.tv_room_number);
            TextView statusView = (TextView) view.findViewById(R.id.tv_room_status);
            this.time = (TextView) view.findViewById(R.id.tv_time);
            TextView jointRoomView = (TextView) view.findViewById(R.id.tv_joint_room);
            this.selectIcon = (ImageView) view.findViewById(R.id.img_select);
            statusView.setVisibility(View.GONE);
            jointRoomView.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for status 4.
     */
    public final class RestViewHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView roomNumber;
        public final ImageView selectIcon;

        public RestViewHolder(View view) {
            super(view);
            this.roomNumber = (TextView) view.findViewById(R.id.tv_room_number);
            TextView statusView = (TextView) view.findViewById(R.id.tv_room_status);
            this.time = (TextView) view.findViewById(R.id.tv_time);
            TextView jointRoomView = (TextView) view.findViewById(R.id.tv_joint_room);
            this.selectIcon = (ImageView) view.findViewById(R.id.img_select);
            statusView.setVisibility(View.GONE);
            jointRoomView.setVisibility(View.GONE);
        }

        /**
         * Shows the time since the operate time, clamped at zero: an operate time 30 seconds in
         * the future gives -30000, which is shown as 0.
         */
        public final void updateTime(RpRoomStatus roomStatus) {
            long displayed;
            long operateTime = DateFormatUtil.toMillis(roomStatus.getOperateTime());
            long currentTimeMillis = System.currentTimeMillis() - operateTime;
            if (currentTimeMillis < 0) {
                displayed = 0;
            } else {
                displayed = currentTimeMillis;
            }
            this.time.setText(DisplayUtils.buildBadgeText(displayed));
        }
    }

    /**
     * Holder for status 5; unlike the other timed holders, it looks up no select icon or
     * joint-room view.
     */
    public final class CleaningViewHolder extends RecyclerView.ViewHolder {
        public final TextView time;
        public final TextView roomNumber;

        public CleaningViewHolder(View view) {
            super(view);
            this.roomNumber = (TextView) view.findViewById(R.id.tv_room_number);
            TextView statusView = (TextView) view.findViewById(R.id.tv_room_status);
            this.time = (TextView) view.findViewById(R.id.tv_time);
            statusView.setVisibility(View.GONE);
        }

        /**
         * Same clamped elapsed time as RestViewHolder.updateTime.
         */
        public final void updateTime(RpRoomStatus roomStatus) {
            long operateTime = DateFormatUtil.toMillis(roomStatus.getOperateTime());
            long currentTimeMillis = System.currentTimeMillis() - operateTime;
            this.time.setText(DisplayUtils.buildBadgeText(currentTimeMillis < 0 ? 0 : currentTimeMillis));
        }
    }

    /**
     * Holder for status 6; it shows only the room name and has no time or payload refresh.
     */
    public final class DisabledViewHolder extends RecyclerView.ViewHolder {
        public final TextView roomNumber;

        public DisabledViewHolder(View view) {
            super(view);
            this.roomNumber = (TextView) view.findViewById(R.id.tv_room_number);
            ((TextView) view.findViewById(R.id.tv_room_status)).setVisibility(View.GONE);
        }
    }
}
