/*
 * Renders technician rows for a RecyclerView and tracks which rows are selected, either as a
 * single choice or, in select mode, as multiple choices with check boxes. Each bind draws the
 * selection mark, the status label and background, the avatar, and a round-count line with the
 * shift and room booking times. For status 2 it also shows waiting, overtime or remaining minutes,
 * and for status 5 the off-duty time. A tap updates the select flags on the shared items list,
 * redraws every row and reports the tapped item to the listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.List;
import java.util.Locale;

public class TechSortAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The isSelect flags on these items are the selection state; the adapter changes them in
     * place.
     */
    public List<TechSortInfo> items;
    public ItemSelectListener<TechSortInfo> listener;

    /**
     * False means single choice, where a tap leaves only one row selected; true means multi choice
     * with check boxes.
     */
    public boolean selectMode = false;

    public final void setSelectMode(boolean selectMode) {
        // Switching modes clears every item's selection and redraws all rows.
        this.selectMode = selectMode;
        if (this.items != null) {
            for (TechSortInfo techSortInfo : this.items) {
                techSortInfo.setSelect(false);
            }
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the item_tech layout, whatever the viewType.
        return new TechSortViewHolder(AppUtils2.inflateView(parent, R.layout.item_tech, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position indexes items directly; because getItemCount returns 0 for a null list, no bind
        // happens until items is set.
        TechSortInfo techSortInfo = items.get(position);
        TechSortViewHolder viewHolder = (TechSortViewHolder) holder;
        // In single-choice mode the listener is also called here each time the selected row is
        // bound, not only when the row is tapped.
        if (techSortInfo.isSelect()) {
            // 被选中
            viewHolder.selectedView.setVisibility(View.VISIBLE);
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            viewHolder.selectedIcon.setImageResource(selectMode ? R.mipmap.icon_check_box : R.mipmap.icon_dui);
            if (listener != null && !selectMode) {
                listener.onItemSelected(position, techSortInfo);
            }
        } else if (!techSortInfo.isEnable() && selectMode) {
            // 不可选
            viewHolder.selectedView.setVisibility(View.GONE);
            // Disabled rows look different only in select mode; outside it they fall through to
            // the unselected branch.
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
            viewHolder.selectedIcon.setImageResource(R.mipmap.icon_select_invalid);
        } else {
            // 未选
            viewHolder.selectedView.setVisibility(View.GONE);
            // The empty check box shows only in select mode; in single-choice mode unselected rows
            // show no icon.
            viewHolder.selectedIcon.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            viewHolder.selectedIcon.setImageResource(selectMode ? R.mipmap.icon_unselected_box : R.mipmap.icon_dui);
        }

        //是否超时
        viewHolder.overtimeView.setVisibility(techSortInfo.getOvertimeStatus() == 1 ? View.VISIBLE : View.GONE);

        //是否预留工作状态
        viewHolder.stayView.setVisibility(techSortInfo.getStayStatus() == 1 ? View.VISIBLE : View.GONE);

        //是否房间预定
        if (techSortInfo.isReserveRoom()) {
            viewHolder.bookRoomView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bookRoomView.setVisibility(View.GONE);
        }

        //技师状态
        switch (techSortInfo.getStatus()) {
            // Status codes 1 to 7 each set both the background and the label; any other code sets
            // neither.
            case 1: {
                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_empty);
                viewHolder.statusView.setText("闲");
                break;
            }
            case 2: {
                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_busy);
                // For status 2, a service status of 1 gets the waiting label and any other service
                // status gets the in-service label.
                viewHolder.statusView.setText(techSortInfo.getServiceStatus() == 1 ? "待上钟" : "服务中");
                break;
            }
            case 3: {

                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_rest);
                viewHolder.statusView.setText("休");
                break;
            }
            case 4: {
                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_stop);
                viewHolder.statusView.setText("停牌");
                break;
            }
            case 5: {
                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_offwork);
                viewHolder.statusView.setText("已下班");
                break;
            }
            case 6: {
                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_stay);
                viewHolder.statusView.setText("留牌");
                break;
            }
            case 7: {
                viewHolder.itemView.setBackgroundResource(R.drawable.layer_work_sort_leave);
                viewHolder.statusView.setText("请假");
                break;
            }
        }
        ImageLoader2.getInstance().loadImage(viewHolder.avatarView, techSortInfo.getAvatarUrl(), R.mipmap.inuse_icon_avatar );
        viewHolder.serialNoView.setText(techSortInfo.getSerialNo());
        viewHolder.changeView.setVisibility(techSortInfo.isChange() ? View.VISIBLE : View.GONE);
        viewHolder.changeView.setText(String.format(Locale.CHINA, "已被%s号客人更换过", techSortInfo.getSn()));

        List<BookRoomInfo> bookRoomInfos = techSortInfo.getReserveRooms();
        StringBuilder book = new StringBuilder();
        // Each booking time is formatted relative to now and followed by a separator; deleting the
        // last three characters removes the trailing " | ", so two bookings give "t1 | t2".
        if (bookRoomInfos != null && bookRoomInfos.size() > 0) {
            for (BookRoomInfo info : bookRoomInfos) {
                book.append(DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(info.getReserveTime()))).append(" | ");
            }
            book.delete(book.length() - 3, book.length());
        }
        // Separators appear only next to non-empty parts; for example, shift "A", 3 rounds and no
        // bookings give "A | 轮钟3次".
        viewHolder.roundCountView.setText(String.format(Locale.CHINA, "%s%s轮钟%d次%s%s", techSortInfo.getShiftName(), TextUtils.isEmpty(techSortInfo.getShiftName()) ? "" : " | ", techSortInfo.getRoundBellNum(), TextUtils.isEmpty(book) ? "" : " | ", book));
        // The no-skill badge shows only when the flag equals "N"; a null flag hides it.
        viewHolder.noSkillView.setVisibility("N".equals(techSortInfo.getFlag()) ? View.VISIBLE : View.GONE);
        // The upper-bell label is visible only for status 2.
        viewHolder.upperBellView.setVisibility(techSortInfo.getStatus() == 2 ? View.VISIBLE : View.GONE);
        viewHolder.upperBellView.setText(techSortInfo.getServiceBellName());

        // Project and time details appear only for status 2 and 5; every other status hides both
        // views.
        if (techSortInfo.getStatus() == 2 || techSortInfo.getStatus() == 5) {
            // Project names are limited to a width of six ems here.
            viewHolder.projectNameView.setMaxEms(6);
            viewHolder.projectNameView.setVisibility(View.VISIBLE);
            viewHolder.timeView.setVisibility(View.VISIBLE);

            // Waiting time counts from the service start; a start in the future gives a negative
            // difference, which is clamped to 0 before DisplayUtils.toCeilMinutes converts it.
            if (techSortInfo.getStatus() == 2 && techSortInfo.getServiceStatus() == 1) {
                viewHolder.projectNameView.setText((techSortInfo).getServiceItem());
                long workTransferTime = DateFormatUtil.toMillis((techSortInfo).getServiceStartTime());
                long diffTime = System.currentTimeMillis() - workTransferTime;
                long diffTimeMin = DisplayUtils.toCeilMinutes(diffTime >= 0 ? diffTime : 0);
                viewHolder.timeView.setText(String.format(" (等待:%s分)", diffTimeMin));
            } else if (techSortInfo.getStatus() == 2 && techSortInfo.getServiceStatus() == 2) {
                viewHolder.projectNameView.setText((techSortInfo).getServiceItem());
                long workEndTime = DateFormatUtil.toMillis((techSortInfo).getServiceEndTime());
                long diffTime = System.currentTimeMillis() - workEndTime;
                // A positive difference means the end time has passed, and the minutes are shown
                // as overtime; otherwise the absolute minute value is shown as remaining.
                long diffTimeMin = DisplayUtils.toCeilMinutes(diffTime);
                viewHolder.timeView.setText((diffTime > 0) ? String.format(" (超时:%s分)", diffTimeMin) : String.format(" (剩余:%s分)", Math.abs(diffTimeMin)));
            } else if (techSortInfo.getStatus() == 5) {
                // Off-duty rows show the raw status change time text, not a computed duration.
                viewHolder.projectNameView.setText("下班时间:");
                viewHolder.timeView.setText((techSortInfo).getStatusModifyTime());
            } else {
                // Status 2 with any other service status gets an empty time text; only the time
                // view is set here.
                viewHolder.timeView.setText("");
            }
        } else {
            viewHolder.projectNameView.setVisibility(View.GONE);
            viewHolder.timeView.setVisibility(View.GONE);
        }
        // The handler captures the item and position from this bind.
        holder.itemView.setOnClickListener(v -> {
            // In select mode a tap toggles the row, unless the row is drawn as not selectable;
            // otherwise the row becomes the only one selected.
            if (selectMode && !techSortInfo.isEnable() && !techSortInfo.isSelect()) {
                return;
            }
            for (TechSortInfo item : items) {
                // Example with row A selected and row B tapped: in select mode A stays selected
                // and B flips on; in single-choice mode A turns off and B is the only selected
                // row.
                item.setSelect(selectMode ? item.isSelect() != (item == techSortInfo) : item == techSortInfo);
            }
            notifyDataSetChanged();
            listener.onItemSelected(position, techSortInfo);
        });
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the views of one item_tech row, each looked up once by id when the holder is created.
     */
    public final class TechSortViewHolder extends RecyclerView.ViewHolder {
        public final View selectedView;
        public final TextView statusView;
        public final CircleImageView avatarView;
        public final TextView serialNoView;
        public final TextView upperBellView;
        public final TextView projectNameView;
        public final TextView timeView;
        public final ImageView selectedIcon;
        public final TextView noSkillView;
        public final TextView roundCountView;
        public final TextView changeView;
        public final TextView overtimeView;
        public final TextView stayView;
        public final TextView bookRoomView;

        public TechSortViewHolder(View itemView) {
            super(itemView);
            selectedView = itemView.findViewById(R.id.view_selected);
            statusView = itemView.findViewById(R.id.tv_tech_status);
            avatarView = itemView.findViewById(R.id.img_avatar);
            serialNoView = itemView.findViewById(R.id.tv_name);
            upperBellView = itemView.findViewById(R.id.tv_upper_bell);
            projectNameView = itemView.findViewById(R.id.tv_project_name);
            timeView = itemView.findViewById(R.id.tv_time);
            selectedIcon = itemView.findViewById(R.id.img_selected);
            noSkillView = itemView.findViewById(R.id.tv_no_skill);
            roundCountView = itemView.findViewById(R.id.tv_round_count);
            changeView = itemView.findViewById(R.id.tv_change);
            overtimeView = itemView.findViewById(R.id.tv_work_overtime);
            stayView = itemView.findViewById(R.id.tv_stay);
            bookRoomView = itemView.findViewById(R.id.tv_book_room);
        }
    }
}
