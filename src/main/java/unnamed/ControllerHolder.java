/*
 * RecyclerView adapter whose first row is a header for techInfo and whose other rows map one to
 * one onto roomUsers, so position p greater than 0 shows roomUsers[p-1]. Header and room rows use
 * different view types and holders. Each bind re-attaches click handlers that route back to the
 * RoomServiceView given to the constructor. techInfo and roomUsers are public fields that the
 * caller sets before notifying the adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;

import java.util.List;

/**
 * Tech detail list: row 0 is the tech (status, overtime, kept position), then one row per room the
 * tech serves. Taps are reported to the screen through view.
 */
public final class ControllerHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RoomServiceView view;
    /**
     * All four view fields point to the same screen after construction.
     */
    public RoomServiceView listener;
    public RoomServiceView serviceView;
    public RoomServiceView roomServiceView;
    public TechListInfo techInfo;
    public List<RoomUserInfo> roomUsers;

    public ControllerHolder(RoomServiceView view) {
        this.view = view;
        this.listener = view;
        this.serviceView = view;
        this.roomServiceView = view;
    }

    @Override
    public final int getItemCount() {
        // The header row is always counted, so null or empty roomUsers still gives one row; three
        // rooms give four rows.
        return 1 + (roomUsers == null ? 0 : roomUsers.size());
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the header and 1 a room row, the same codes onCreateViewHolder switches on.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClickHolder) {
            ClickHolder header = (ClickHolder) holder;
            if (techInfo == null) {
                // With no tech loaded, the header keeps whatever its views showed before.
                return;
            }
            ImageLoader2.getInstance().display(header.avatarView, techInfo.getAvatarUrl(), R.mipmap.inuse_icon_avatar);
            // A null nickname becomes empty text instead of "null".
            header.serialNoView.setText(String.format("%s %s", techInfo.getSerialNo(), techInfo.getNickname() == null ? "" : techInfo.getNickname()));
            // The listener is cleared before setChecked, so restoring the stored overtime state
            // does not report a change; the new listener also ignores changes the user did not
            // press.
            header.overtimeSwitch.setOnCheckedChangeListener(null);
            // Overtime counts as on only when the status is exactly 1.
            header.overtimeSwitch.setChecked(techInfo.getOvertimeStatus() == 1);
            header.overtimeSwitch.setOnCheckedChangeListener((button, checked) -> {
                if (button.isPressed()) {
                    view.setLoadingState(checked);
                }
            });
            // Stay status 1 means the tech is holding position: the button then cancels the hold,
            // and the time line shows the end time when one was sent.
            boolean staying = techInfo.getStayStatus() == 1;
            header.stayView.setText(staying ? "取消留牌" : "留牌");
            if (staying) {
                header.stayView.setOnClickListener(v -> view.setEmptyState(false));
            } else {
                header.stayView.setOnClickListener(new ViewActionListener(26, this));
            }
            header.stayTimeView.setText(staying && techInfo.getStayEndTime() != null ? String.format("留牌至 %s", techInfo.getStayEndTime()) : "定时留牌");
            header.stayTimeView.setOnClickListener(new ClickDispatcher(25, this));
            header.button.setOnClickListener(new ActionClickListener5(9, this));
            header.itemView.setOnClickListener(new ActionClickListener9(9, header));
        } else {
            // Room rows are offset by one for the header.
            RoomUserInfo roomUser = roomUsers.get(position - 1);
            TextView roomView = holder.itemView.findViewById(R.id.tv_room_name);
            TextView serviceView = holder.itemView.findViewById(R.id.tv_service);
            TextView updateView = holder.itemView.findViewById(R.id.tv_update);
            roomView.setText(String.format("%s房 %s", roomUser.getRoomName(), roomUser.getServiceStatusStr()));
            List<RoomServiceList> services = roomUser.getServiceTechList();
            // Only the room's first service is shown; a null or empty list leaves the name blank
            // and hides the update button.
            final RoomServiceList service = services == null || services.isEmpty() ? null : services.get(0);
            serviceView.setText(service == null ? "" : service.getName());
            updateView.setVisibility(service == null ? View.GONE : View.VISIBLE);
            // isPlan 1 labels the button "安排服务", and any other value labels it "修改技师".
            updateView.setText(service != null && service.getIsPlan() == 1 ? "安排服务" : "修改技师");
            // The lambda captures this bind's service, so a recycled row's button reports the
            // service from its latest bind.
            updateView.setOnClickListener(v -> view.showServiceList(service));
            holder.itemView.setOnClickListener(new RoomUserClickListener(this, roomUser));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ClickHolder(AppUtils2.inflateView(parent, R.layout.item_tech_detail_header, parent, false));
        }
        // Room rows need no holder class of their own; an anonymous subclass is used because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(AppUtils2.inflateView(parent, R.layout.item_tech_detail_room, parent, false)) {
        };
    }

    /**
     * The tech row; a tap anywhere on it is a tap on its status button.
     */
    public static final class ClickHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatarView;
        public final TextView serialNoView;
        public final TextView button;
        public final Switch overtimeSwitch;
        public final TextView stayView;
        public final TextView stayTimeView;

        /**
         * Each header view is looked up once here, so later binds reuse them.
         */
        public ClickHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img_avatar);
            serialNoView = itemView.findViewById(R.id.tv_serial_no);
            button = itemView.findViewById(R.id.tv_change_status);
            overtimeSwitch = itemView.findViewById(R.id.switch_overtime);
            stayView = itemView.findViewById(R.id.tv_stay);
            stayTimeView = itemView.findViewById(R.id.tv_stay_time);
        }
    }
}
