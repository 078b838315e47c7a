/*
 * Feeds a RecyclerView with one summary header followed by one row per WorkSort group. Position 0
 * uses view type 0 and a HeaderViewHolder showing the overall WorkSortStatistics and the number of
 * groups. Every later position uses a SortViewHolder bound to workSorts[position - 1]; its nested
 * horizontal list shows the group's technicians through TechSortAdapter2. Clicks go to the
 * WorkSortView in listener: the header container calls hideProgress, and each row calls
 * showWorkSortDetail with its group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.WorkSort;
import com.garvono.shop.share.bean.sort.WorkSortStatistics;

import java.util.List;

public final class WorkSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null counts as zero groups; the header row is still shown.
     */
    public List<WorkSort> workSorts;
    /**
     * This must be set before any click, since both click lambdas read it when clicked.
     */
    public WorkSortView listener;
    /**
     * While this is null, binding leaves the header unchanged.
     */
    public WorkSortStatistics statistics;

    /**
     * The header's views are looked up once per inflated header.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView emptyText;
        public final TextView busyText;
        public final TextView suspensionText;
        public final TextView offWorkText;
        public final TextView groupCountText;
        public final Group techGroup;
        public final TextView techCountText;
        public final TextView totalCountText;
        public final TextView resetCountText;

        public HeaderViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ly_container);
            techCountText = (TextView) view.findViewById(R.id.tv_tech_count);
            techGroup = (Group) view.findViewById(R.id.group_tech);
            totalCountText = (TextView) view.findViewById(R.id.tv_total_count);
            resetCountText = (TextView) view.findViewById(R.id.tv_reset_count);
            emptyText = (TextView) view.findViewById(R.id.tv_empty);
            busyText = (TextView) view.findViewById(R.id.tv_busy);
            suspensionText = (TextView) view.findViewById(R.id.tv_suspension);
            offWorkText = (TextView) view.findViewById(R.id.tv_off_work);
            groupCountText = (TextView) view.findViewById(R.id.tv_group_count);
        }
    }

    /**
     * Row views for one group; the horizontal technician list and its adapter are built once per
     * holder and reused on every rebind.
     */
    public final class SortViewHolder extends RecyclerView.ViewHolder {
        public final TextView overtimeText;
        public final TextView emptyCountText;
        public final TextView groupCountText;
        public final TextView groupNameText;
        public final TextView stayCountText;
        public final TextView offWorkCountText;
        public final Group noContentGroup;
        public final TextView resetCountText;
        public final TextView noContentText;
        public final TextView busyCountText;
        public final TextView suspensionCountText;
        public final TechSortAdapter2 techAdapter;

        public SortViewHolder(View view) {
            super(view);
            groupNameText = (TextView) view.findViewById(R.id.tv_group_name);
            groupCountText = (TextView) view.findViewById(R.id.tv_group_count);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
            resetCountText = (TextView) view.findViewById(R.id.tv_reset_count);
            offWorkCountText = (TextView) view.findViewById(R.id.tv_off_work_count);
            suspensionCountText = (TextView) view.findViewById(R.id.tv_suspension_count);
            stayCountText = (TextView) view.findViewById(R.id.tv_stay_count);
            overtimeText = (TextView) view.findViewById(R.id.tv_work_overtime);
            busyCountText = (TextView) view.findViewById(R.id.tv_busy_count);
            emptyCountText = (TextView) view.findViewById(R.id.tv_empty_count);
            noContentText = (TextView) view.findViewById(R.id.tv_msg_no_content);
            noContentGroup = (Group) view.findViewById(R.id.group_no_content);

            // Each holder has its own adapter; onBindViewHolder replaces its techList on each
            // bind.
            techAdapter = new TechSortAdapter2();

            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // This declares that item changes never resize the inner list itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(techAdapter);
        }
    }


    @Override
    public int getItemCount() {
        // One extra slot holds the header: 4 groups give 5 items, and null gives only the header.
        if (workSorts == null) return 1;
        return workSorts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 a group row; onCreateViewHolder switches on the same
        // codes.
        if (position == 0) return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View headerView = AppUtils2.inflateView(parent, R.layout.item_header_work_sort, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_at_work_sort, parent, false);
            return new SortViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            // Without statistics, the header keeps whatever content it already had.
            if (statistics == null) return;
            // The ungrouped-technician notice shows only when that count is positive.
            holder.techGroup.setVisibility(statistics.getUngrouped() > 0? View.VISIBLE : View.GONE);
            View.OnClickListener listener = v -> WorkSortAdapter.this.listener.hideProgress();
            holder.container.setOnClickListener(listener);
            String countText = String.format("有%d位技师暂未分组", statistics.getUngrouped());
            holder.techCountText.setText(countText);
            countText = String.valueOf(statistics.getTotal());
            holder.totalCountText.setText(countText);
            // The rest/leave figure sums both counts, e.g. 2 on rest and 1 on leave show 3; group
            // rows do the same below.
            countText = String.valueOf(statistics.getRest() + statistics.getLeave());
            holder.resetCountText.setText(countText);
            countText = String.valueOf(statistics.getFree());
            holder.emptyText.setText(countText);
            countText = String.valueOf(statistics.getBusy());
            holder.busyText.setText(countText);
            countText = String.valueOf(statistics.getStop());
            holder.suspensionText.setText(countText);
            countText = String.valueOf(statistics.getGetoff());
            holder.offWorkText.setText(countText);
            // The group count comes from workSorts rather than statistics, and shows 0 when
            // workSorts is null.
            countText = String.format("排钟分组（%d）", workSorts == null? 0 : workSorts.size());
            holder.groupCountText.setText(countText);
        } else {
            SortViewHolder holder = (SortViewHolder) viewHolder;
            // position - 1 offsets for the header, so position 1 shows workSorts[0].
            if (workSorts == null || position == 0) return;
            WorkSort workSort = workSorts.get(position - 1);
            holder.groupNameText.setText(workSort.getName());
            String countText = String.format("%d人", workSort.getTotal());
            holder.groupCountText.setText(countText);
            TechSortAdapter2 techAdapter = holder.techAdapter;
            // The technician list is replaced on every bind, so a recycled holder drops the
            // previous group's technicians.
            techAdapter.techList = workSort.getPartTechList();
            techAdapter.notifyDataSetChanged();
            countText = String.format("请/休假 %d", workSort.getRest() + workSort.getLeave());
            holder.resetCountText.setText(countText);
            countText = String.format("下班 %d", workSort.getGetoff());
            holder.offWorkCountText.setText(countText);
            countText = String.format("留 %d", workSort.getStay());
            holder.stayCountText.setText(countText);
            countText = String.format("加 %d", workSort.getOvertimeNum());
            holder.overtimeText.setText(countText);
            countText = String.format("停牌 %d", workSort.getStop());
            holder.suspensionCountText.setText(countText);
            countText = String.format("忙 %d", workSort.getBusy());
            holder.busyCountText.setText(countText);
            countText = String.format("闲 %d", workSort.getFree());
            holder.emptyCountText.setText(countText);
            //分组无数据，显示默认提示
            if (workSort.getTotal() == 0 || workSort.getPartTechList() == null || workSort.getPartTechList().isEmpty()) {
                // A total of 0 gets the no-technicians message. A non-zero total with a null or
                // empty partial list gets the no-ranked-technicians message.
                holder.noContentGroup.setVisibility(View.VISIBLE);
                holder.noContentText.setText(workSort.getTotal() == 0 ? "该分组暂无技师" : "暂无排位技师");
            } else {
                holder.noContentGroup.setVisibility(View.GONE);
            }
            // The lambda captures this bind's workSort, so a click reports the group last bound to
            // this holder.
            holder.itemView.setOnClickListener(v -> {
                WorkSortAdapter.this.listener.showWorkSortDetail(workSort);
            });
        }
    }

}
