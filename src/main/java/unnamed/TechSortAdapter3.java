/*
 * Shows technicians as a sortable work-status list. Each row's background and status label come
 * from the technician's status code. Rows with status 2 or 5 also show a project line and a time
 * text, computed against the current clock for status 2. techList is set from outside and counts
 * as empty while null. moveItem reorders that list in place, and avatar and top-icon clicks go to
 * handlers built with this adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.TechSortInfo;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class TechSortAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * This flag is read on every bind, so a change shows only after rows are redrawn.
     */
    public boolean showSortIcons;
    public List<TechSortInfo> techList;
    public SortDelegate<List<TechSortInfo>> techListObserver;

    public TechSortAdapter3(Context context) {
        this.context = context;
    }

    /**
     * Moves the item at fromPosition to position toPosition by adjacent swaps, so the items
     * between shift one step toward fromPosition. For example, fromPosition=1 and toPosition=3 on
     * [a,b,c,d] give [a,c,d,b]. techList must be non-null and both indices in range. With notify
     * false, the whole list is redrawn instead of animating a move.
     */
    public final void moveItem(int fromPosition, int toPosition, boolean notify) {
        // Equal positions run neither loop, but a notification is still sent below.
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; index++) {
                Collections.swap(this.techList, index, index + 1);
            }
        } else {
            for (int index = fromPosition; index > toPosition; index--) {
                Collections.swap(this.techList, index, index - 1);
            }
        }
        if (notify) {
            // The swaps shift the items the same way a move from fromPosition to toPosition does,
            // so the animation matches the data.
            notifyItemMoved(fromPosition, toPosition);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        List<TechSortInfo> list = techList;
        // A null list gives zero rows, so onBindViewHolder is never called before techList is set.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TechSortInfo tech = techList.get(position);
        TechStatusHolder holder = (TechStatusHolder) viewHolder;
        // Codes outside 1 to 7 set neither the background nor the status text.
        switch (tech.getStatus()) {
            case 1:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_empty);
                holder.statusView.setText("闲");
                break;
            case 2:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_busy);
                // Within status 2, service status 1 gives 待上钟, and any other value gives 服务中 (in
                // service).
                holder.statusView.setText(tech.getServiceStatus() == 1 ? "待上钟" : "服务中");
                break;
            case 3:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_rest);
                holder.statusView.setText("休");
                break;
            case 4:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_stop);
                holder.statusView.setText("停牌");
                break;
            case 5:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_offwork);
                holder.statusView.setText("已下班");
                break;
            case 6:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_stay);
                holder.statusView.setText("留牌");
                break;
            case 7:
                holder.rootView.setBackgroundResource(R.drawable.layer_work_sort_leave);
                holder.statusView.setText("请假");
                break;
        }


        // Only a flag equal to 1 shows the badge; any other value hides it.
        holder.overtimeView.setVisibility(tech.getOvertimeStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.stayView.setVisibility(tech.getStayStatus() == 1 ? View.VISIBLE : View.GONE);

        ImageLoader2.getInstance().display(holder.avatarView, tech.getAvatarUrl(), R.mipmap.inuse_icon_avatar);

        holder.nameView.setText(tech.getSerialNo());


        // For example, shift name "A" with 3 rounds gives "A | 轮钟3次", and an empty shift name
        // drops the separator to give "轮钟3次".
        holder.roundCountView.setText(String.format(Locale.CHINA, "%s%s轮钟%d次", tech.getShiftName(), TextUtils.isEmpty(tech.getShiftName()) ? "" : " | ", tech.getRoundBellNum()));
        holder.upperBellView.setVisibility(tech.getStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.upperBellView.setText(tech.getServiceBellName());
        holder.sortIconView.setVisibility(showSortIcons ? View.VISIBLE : View.GONE);
        holder.topIconView.setVisibility(showSortIcons ? View.VISIBLE : View.GONE);



        // Only status 2 or 5 shows the project and time views. For example, status 3 hides both.
        if (!(tech.getStatus() == 2) && !(tech.getStatus() == 5)) {

            holder.projectNameView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
        } else {

            holder.projectNameView.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.VISIBLE);

            // Starts empty, so a status 2 row whose service status is neither 1 nor 2 shows a
            // blank time.
            String time = "";
            if ((tech.getStatus() == 2) && (tech.getServiceStatus() == 1)) {
                holder.projectNameView.setText(tech.getServiceItem());

                // Waiting time is now minus the start time, with negative differences clamped to 0
                // before going to DisplayUtils.toCeilMinutes, so a future start time shows a wait
                // of 0.
                long serviceStartMillis = DateFormatUtil.toMillis(tech.getServiceStartTime());
                long distanceMillis = System.currentTimeMillis() - serviceStartMillis;
                time = String.format(" (等待:%s分)", DisplayUtils.toCeilMinutes(distanceMillis >= 0 ? distanceMillis : 0));
            } else if (tech.getStatus() == 2 && tech.getServiceStatus() == 2) {
                holder.projectNameView.setText(tech.getServiceItem());

                // The sign of now minus the end time picks the label. For example, an end time 10
                // minutes ahead gives -600000 ms, which shows 剩余 (remaining) with the absolute
                // value of the converted minutes. Any positive difference shows 超时 (overtime), and
                // exactly 0 counts as remaining.
                long serviceEndMillis = DateFormatUtil.toMillis(tech.getServiceEndTime());
                long distanceMillis = System.currentTimeMillis() - serviceEndMillis;
                long distance = DisplayUtils.toCeilMinutes(distanceMillis);
                time = distanceMillis > 0 ? String.format(" (超时:%s分)", distance) : String.format(" (剩余:%s分)", Math.abs(distance));
            } else if (tech.getStatus() == 5) {
                // Off-work rows show the label 下班时间: (off-work time) followed by statusModifyTime
                // as given, without date formatting.
                holder.projectNameView.setText("下班时间:");
                time = tech.getStatusModifyTime();
            }
            holder.timeView.setText(time);
        }
        // New listeners are attached on each bind, capturing this row's tech object and position
        // together with this adapter.
        holder.avatarView.setOnClickListener(new ItemClickHandler(17, this, tech));
        holder.topIconView.setOnClickListener(new ListClickListener(position, 1, this));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout; viewType is not read.
        View view = AppUtils2.inflateView(viewGroup, R.layout.item_work_sort_tech_status, viewGroup, false);
        return new TechStatusHolder(view);
    }

    /**
     * Looks up each row's subviews once when the holder is created, so binding does no view
     * searches. As a non-static inner class, it also holds a reference to this adapter.
     */
    public final class TechStatusHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView statusView;
        public final CircleImageView avatarView;
        public final TextView nameView;
        public final TextView roundCountView;
        public final TextView overtimeView;
        public final TextView stayView;
        public final TextView upperBellView;
        public final TextView projectNameView;
        public final TextView timeView;
        public final ImageView sortIconView;
        public final ImageView topIconView;

        public TechStatusHolder(View view) {
            super(view);
            this.rootView = view.findViewById(R.id.cl_root);
            this.statusView = view.findViewById(R.id.tv_tech_status);
            this.avatarView = view.findViewById(R.id.img_avatar);
            this.nameView = view.findViewById(R.id.tv_name);
            this.roundCountView = view.findViewById(R.id.tv_round_count);
            this.overtimeView = view.findViewById(R.id.tv_work_overtime);
            this.stayView = view.findViewById(R.id.tv_stay);
            this.upperBellView = view.findViewById(R.id.tv_upper_bell);
            this.projectNameView = view.findViewById(R.id.tv_project_name);
            this.timeView = view.findViewById(R.id.tv_time);
            this.sortIconView = view.findViewById(R.id.img_sort);
            this.topIconView = view.findViewById(R.id.img_top);
        }
    }
}
