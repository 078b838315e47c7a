/*
 * Shows a list of technicians in a RecyclerView, with one row layout and holder class for each
 * numeric status from 2 to 7 and a default holder for any other status. getItemViewType returns
 * the item's status, so onCreateViewHolder picks the holder and onBindViewHolder picks the fill
 * logic by that same number. The status holders set their fixed background and label once in their
 * constructors, while binding fills per-item text and badges. Busy rows also get time-dependent
 * styling from updateBusyStyle, and a bind with a non-empty payload list reruns only that step.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;

import java.util.List;

/**
 * 忙牌状态 2
 * 复位状态 3
 * 停牌状态 4
 * 下班状态 5
 * 留牌状态 6
 * 请假状态 7
 * 其他状态 默认样式
 */
public final class TechListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used by the holders and style helpers to resolve colors and drawables; the nested
     * holders reach it through the enclosing adapter instance.
     */
    public final Context context;
    /**
     * Backing data, assigned from outside; while it is null the adapter reports zero rows, so
     * getItemViewType and the bind methods are not called and never read it.
     */
    public List<TechListInfo> techList;
    /**
     * Optional row-click callback; when it is null, clicks are ignored.
     */
    public ItemSelectListener<TechListInfo> itemClickListener;

    public TechListAdapter(Context context) {
        this.context = context;
        DensityUtil.dp2px(context, 4.0f);
    }

    @Override
    public int getItemCount() {
        return techList == null ? 0 : techList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw status number, so RecyclerView only reuses a holder for items
        // with the same status, and the styling fixed in each holder's constructor always matches
        // its item.
        return techList.get(position).getStatus();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Status 2 gets the busy layout; statuses 3 to 7 share the empty layout but get different
        // holder classes that restyle it; 0 and any unlisted value fall back to the plain
        // EmptyViewHolder.
        switch (viewType) {
            case 2: {
                return new BusyViewHolder(inflater.inflate(R.layout.item_tech_list_busy, parent, false));
            }

            case 3: {
                return new ResetViewHolder(inflater.inflate(R.layout.item_tech_list_empty, parent, false));
            }

            case 4: {
                return new StopViewHolder(inflater.inflate(R.layout.item_tech_list_empty, parent, false));
            }

            case 5: {
                return new OffWorkViewHolder(inflater.inflate(R.layout.item_tech_list_empty, parent, false));
            }

            case 6: {
                return new StayViewHolder(inflater.inflate(R.layout.item_tech_list_empty, parent, false));
            }

            case 7: {
                return new LeaveViewHolder(inflater.inflate(R.layout.item_tech_list_empty, parent, false));
            }

            case 0:
            default: {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_list_empty, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Any non-empty payload list refreshes only the
        // busy styling and timer, so the holder at that position must be a BusyViewHolder, which
        // requires the item's status to be 2.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            BusyViewHolder busyHolder = (BusyViewHolder) holder;
            BusyViewHolder.updateBusyStyle(busyHolder, techList.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch fills the serial number, shift name and reserved-room badge; the busy branch
        // also fills customer, project and bell text before restyling.
        final TechListInfo info = techList.get(position);

        if (holder instanceof EmptyViewHolder) {
            final EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            emptyHolder.techStatus.setText(techStatus);
            setBookRoomVisibility(emptyHolder.bookRoom, info);

        } else if (holder instanceof BusyViewHolder) {
            final BusyViewHolder busyHolder = (BusyViewHolder) holder;
            busyHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            busyHolder.techStatus.setText(techStatus);
            final String customerStatus = info.getServiceRoomName();
            busyHolder.customerStatus.setText(customerStatus);
            final String projectName = info.getServiceItem();
            busyHolder.projectName.setText(projectName);
            final String roomName = info.getServiceBellName();
            busyHolder.roomName.setText(roomName);
            setBookRoomVisibility(busyHolder.bookRoom, info);
            BusyViewHolder.updateBusyStyle(busyHolder, info);

        } else if (holder instanceof ResetViewHolder) {
            final ResetViewHolder resetHolder = (ResetViewHolder) holder;
            resetHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            resetHolder.techStatus.setText(techStatus);
            setBookRoomVisibility(resetHolder.bookRoom, info);

        } else if (holder instanceof StopViewHolder) {
            final StopViewHolder stopHolder = (StopViewHolder) holder;
            stopHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            stopHolder.techStatus.setText(techStatus);
            setBookRoomVisibility(stopHolder.bookRoom, info);

        } else if (holder instanceof OffWorkViewHolder) {
            final OffWorkViewHolder offWorkHolder = (OffWorkViewHolder) holder;
            offWorkHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            offWorkHolder.techStatus.setText(techStatus);
            setBookRoomVisibility(offWorkHolder.bookRoom, info);

        } else if (holder instanceof StayViewHolder) {
            final StayViewHolder stayHolder = (StayViewHolder) holder;
            stayHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            stayHolder.techStatus.setText(techStatus);
            setBookRoomVisibility(stayHolder.bookRoom, info);

        } else if (holder instanceof LeaveViewHolder) {
            final LeaveViewHolder leaveHolder = (LeaveViewHolder) holder;
            leaveHolder.techNumber.setText(info.getSerialNo());
            final String techStatus = info.getShiftName();
            leaveHolder.techStatus.setText(techStatus);
            setBookRoomVisibility(leaveHolder.bookRoom, info);
        }
        // The listener captures the position and item from this bind, so a click reports them as
        // they were when the row was last bound. After the listener is set, the wait, overtime and
        // stay badges are looked up on every holder type, so both layouts need those three views.
        // Each badge shows only for a true wait flag or a status value of exactly 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null) {
                    return;
                }
                itemClickListener.onItemSelected(position, info);
            }
        });

        //待点状态
        ((TextView) holder.itemView.findViewById(R.id.tv_wait)).setVisibility(info.isWaitTech() ? View.VISIBLE : View.GONE);

        //加钟状态
        ((TextView) holder.itemView.findViewById(R.id.tv_work_overtime)).setVisibility(info.getOvertimeStatus() == 1 ? View.VISIBLE : View.GONE);

        //留牌状态
        ((TextView) holder.itemView.findViewById(R.id.tv_stay)).setVisibility(info.getStayStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the reserved-room marker only when the item has at least one reserve room; a null list
     * or an empty list hides it with GONE, so it takes no space.
     */
    public static void setBookRoomVisibility(TextView bookRoom, TechListInfo info) {
        List<BookRoomInfo> infos = info.getReserveRooms();
        if (infos != null && infos.size() > 0) {
            bookRoom.setVisibility(View.VISIBLE);
        } else {
            bookRoom.setVisibility(View.GONE);
        }
    }

    /**
     * Plain row for status 0 and any status without its own holder; it keeps the layout's default
     * look.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            TextView statusDetail = itemView.findViewById(R.id.tv_tech_status_detail);
        }
    }

    /**
     * Busy row (status 2), with extra service fields and a timer view that updateBusyStyle
     * restyles on every full or payload bind.
     */
    public final class BusyViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;
        public final TextView customerStatus;
        public final TextView projectName;
        public final TextView roomName;
        public final TextView timeView;

        public BusyViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            customerStatus = itemView.findViewById(R.id.tv_customer_status);
            projectName = itemView.findViewById(R.id.tv_project_name);
            roomName = itemView.findViewById(R.id.tv_room_name);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Chooses the icon, colors and background from the service status and sets the timer text
         * from a signed millisecond difference. Status 1 counts up from the service start, status
         * 2 counts down to the service end, and status 3 counts up from the service end. For any
         * other status no icon, color or background is changed here, so the row keeps what it last
         * showed, and the badge is built from 0.
         */
        public static void updateBusyStyle(BusyViewHolder busyHolder, TechListInfo info) {
            final TextView statusView = busyHolder.roomName;
            final TextView timeView = busyHolder.timeView;
            TechListAdapter adapter = busyHolder.outerAdapter();
            int status = info.getServiceStatus();
            long time = 0;
            long today;
            if (status == 1) {
                today = DateFormatUtil.toMillis(info.getServiceStartTime());
                time = System.currentTimeMillis() - today;

                setStatusIcon(adapter, timeView, R.mipmap.icon_wait);
                timeView.setCompoundDrawableTintList(null);
                timeView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.text3));
                // The bell code picks the bell-name color: "specify" gives colorPrimary, "call"
                // gives purple, and anything else, null included, gives toBeServed. Comparing from
                // the literal keeps a null code from throwing.
                if ("specify".equals(info.getServiceBellCode())) {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.colorPrimary));
                } else if ("call".equals(info.getServiceBellCode())) {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.purple));
                } else {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.toBeServed));
                }
                busyHolder.itemView.setBackgroundResource(R.drawable.layer_tech_busy);
            } else if (status == 2) {
                // Worked example: if the end time is 10:30 and it is now 10:20, time is +600000
                // ms, so the row gets the countdown icon and the down background. At 10:40, time
                // is -600000 ms, which gives the overtime icon, a darkRed tint and text, and the
                // up background. A difference of exactly 0 counts as overtime.
                today = DateFormatUtil.toMillis(info.getServiceEndTime());
                time = today - System.currentTimeMillis();

                setStatusIcon(adapter, timeView, time > 0 ? R.mipmap.icon_count_down : R.mipmap.icon_overtime);
                // A null tint list clears any darkRed tint left from an earlier overtime bind on
                // this recycled view.
                timeView.setCompoundDrawableTintList(time > 0 ? null : ColorStateList.valueOf(DisplayUtils.getColor(adapter.context, R.color.darkRed)));
                timeView.setTextColor(time > 0
                        ? DisplayUtils.getColor(adapter.context, R.color.text3)
                        : DisplayUtils.getColor(adapter.context, R.color.darkRed));
                if ("specify".equals(info.getServiceBellCode())) {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.colorPrimary));
                } else if ("call".equals(info.getServiceBellCode())) {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.purple));
                } else {
                    // When the bell code is neither "specify" nor "call", a not-yet-due service
                    // uses a fixed hex color and an overdue one uses darkRed.
                    statusView.setTextColor(time > 0
                            ? Color.parseColor("#e76258")
                            : DisplayUtils.getColor(adapter.context, R.color.darkRed));
                }
                busyHolder.itemView.setBackgroundResource(time > 0
                        ? R.drawable.layer_tech_busy_down
                        : R.drawable.layer_tech_busy_up);
            } else if (status == 3) {
                today = DateFormatUtil.toMillis(info.getServiceEndTime());
                time = System.currentTimeMillis() - today;

                setStatusIcon(adapter, timeView, R.mipmap.icon_time_a);
                timeView.setCompoundDrawableTintList(null);
                timeView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.text3));
                if ("specify".equals(info.getServiceBellCode())) {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.colorPrimary));
                } else if ("call".equals(info.getServiceBellCode())) {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.purple));
                } else {
                    statusView.setTextColor(DisplayUtils.getColor(adapter.context, R.color.toBeServed));
                }
                busyHolder.itemView.setBackgroundResource(R.drawable.layer_tech_busy);
            }

            // The sign was only needed to choose the style. The badge always formats the
            // magnitude, so both of the 600000 ms cases above produce the same text.
            time = Math.abs(time);
            final CharSequence badge = DisplayUtils.buildBadgeText(time);
            timeView.setText(badge);
        }

        /**
         * Gives the static updateBusyStyle access to the enclosing adapter's context through a
         * holder instance.
         */
        private TechListAdapter outerAdapter() {
            return TechListAdapter.this;
        }
    }

    /**
     * Loads the drawable and sets its bounds to its intrinsic size before placing it at the start
     * of the text. setCompoundDrawables draws nothing for a drawable without bounds, and this
     * clears the other three positions.
     */
    public static void setStatusIcon(TechListAdapter adapter, TextView textView, int resId) {
        Drawable icon = ColorResources.DrawableLoader.getDrawable(adapter.context, resId);
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        textView.setCompoundDrawables(icon, null, null, null);
    }

    /**
     * Status 3 row: the background and the short status label are set once here, because this
     * holder is only ever bound to status-3 items.
     */
    public final class ResetViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;

        public ResetViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            TextView statusDetail = itemView.findViewById(R.id.tv_tech_status_detail);

            // These three calls fix this holder's look for its whole life; binding never touches
            // the background or the detail label.
            itemView.setBackgroundResource(R.drawable.layer_tech_reset);
            statusDetail.setText("休");
            statusDetail.setBackgroundResource(R.drawable.shape_bg_circle_reset);
        }
    }

    /**
     * Status 4 row, with the same fixed-style pattern as the other empty-layout holders but its
     * own background and label drawables.
     */
    public final class StopViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;

        public StopViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            TextView statusDetail = itemView.findViewById(R.id.tv_tech_status_detail);

            itemView.setBackgroundResource(R.drawable.layer_tech_stop);
            statusDetail.setText("停牌");
            statusDetail.setBackgroundResource(R.drawable.shape_bg_circle_stop);
        }
    }

    /**
     * Status 5 row, with its own background, label text and circle background.
     */
    public final class OffWorkViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;

        public OffWorkViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            TextView statusDetail = itemView.findViewById(R.id.tv_tech_status_detail);

            itemView.setBackgroundResource(R.drawable.layer_tech_off_work);
            statusDetail.setText("下班");
            statusDetail.setBackgroundResource(R.drawable.shape_bg_circle_off_work);
        }
    }

    /**
     * Status 6 row; unlike statuses 3 to 5, it colors the detail label with a background tint from
     * the stayBg color instead of a drawable.
     */
    public final class StayViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;

        public StayViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            TextView statusDetail = itemView.findViewById(R.id.tv_tech_status_detail);

            itemView.setBackgroundResource(R.drawable.layer_tech_stay);
            statusDetail.setText("留牌");
            // The color comes from the adapter's context, which this inner holder reaches
            // implicitly; the tint recolors the label's existing background rather than replacing
            // it.
            statusDetail.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorLoader.getColor(context, R.color.stayBg)));
        }
    }

    /**
     * Status 7 row; like the status-6 row, it tints the detail label, here using the leaveBg
     * color.
     */
    public final class LeaveViewHolder extends RecyclerView.ViewHolder {
        public final TextView techNumber;
        public final TextView techStatus;
        public final TextView bookRoom;

        public LeaveViewHolder(View itemView) {
            super(itemView);
            techNumber = itemView.findViewById(R.id.tv_tech_number);
            techStatus = itemView.findViewById(R.id.tv_tech_status);
            bookRoom = itemView.findViewById(R.id.tv_book_room);
            TextView statusDetail = itemView.findViewById(R.id.tv_tech_status_detail);

            // The background and label are fixed at creation; since the view type equals the
            // status, a recycled instance is only rebound with status-7 items.
            itemView.setBackgroundResource(R.drawable.layer_tech_leave);
            statusDetail.setText("请假");
            statusDetail.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorLoader.getColor(context, R.color.leaveBg)));
        }
    }
}
