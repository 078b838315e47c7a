/*
 * Shows per-project sales statistics with a bar for each row. Positions map to three view types: 0
 * is the summary header, the last position is the load-more footer (type 1122), and every position
 * between is a row of type 1 that reads statistics at position minus one. The header recomputes
 * the count, amount and commission totals over the whole list on each bind. Row bars share
 * maxItemCount, which this class only ever raises.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.ProjectStatistics;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;
import java.util.Locale;

/**
 * The list has a summary header at position 0, one row per statistic, and a load-more footer last.
 */
public final class ProjectStatisticsAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<ProjectStatistics> statistics;
    /**
     * Largest item count of any row bound so far; 0 means no row has been bound yet.
     */
    public int maxItemCount = 0;
    /**
     * onLoadMore forwards to this listener; while it is null, the request is dropped.
     */
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public ProjectStatisticsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onLoadMore() {
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        // A null list shows only the header. An empty list shows the header and the footer.
        return statistics == null ? 1 : statistics.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so with a null list (one item) the only position is the
        // header, not the footer. With 3 statistics the count is 5: rows sit at positions 1 to 3
        // and position 4 is the footer.
        if (position == 0) {
            return 0;
        } else if (position + 1 == getItemCount()) {
            return 1122;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which onCreateViewHolder chose from the view type, not by
        // position.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder headerViewHolder = (SummaryViewHolder) holder;
            // Totals cover every loaded statistic. They are summed again on each header bind.
            int count = 0;
            int totalAmount = 0;
            int commissionAmount = 0;
            // A null list leaves all three totals at zero.
            if (statistics != null) {
                for (ProjectStatistics s : statistics) {
                    count += s.getItemNum();
                    totalAmount += s.getAmount();
                    commissionAmount += s.getCommissionAmount();
                }
            }

            headerViewHolder.salesCountView.setText(String.valueOf(count));

            // Both amounts go through MoneyFormatter and get a yen-sign prefix; the commission
            // string reuses the same local variable.
            String totalAmountString = String.format("¥%s", MoneyFormatter.formatAmount(totalAmount));
            headerViewHolder.salesAmountView.setText(totalAmountString);

            totalAmountString = String.format("¥%s", MoneyFormatter.formatAmount(commissionAmount));
            headerViewHolder.salesCommissionView.setText(totalAmountString);
        } else {
            ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
            // Row positions are shifted by one because of the header.
            ProjectStatistics s = statistics.get(position - 1);
            // The bar's max is the largest count among rows bound so far, so the first row bound
            // fills its bar completely.
            projectViewHolder.progressBar.setMax(maxItemCount == 0 ? s.getItemNum() : maxItemCount);
            projectViewHolder.progressBar.setProgress(s.getItemNum());
            maxItemCount = Math.max(s.getItemNum(), maxItemCount);
            String nameString = s.getItemName();
            projectViewHolder.nameView.setText(nameString);

            // The label reads "total quantity" followed by the count.
            String countString = String.format(Locale.CHINA, "总数量：%d", s.getItemNum());
            projectViewHolder.countView.setText(countString);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer and header types are tested first; any other type, including 1, falls through to
        // a statistics row.
        if (viewType == 1122) {
            return createFooter(parent);
        } else if (viewType == 0) {
            View headerView = AppUtils2.inflateView(parent, R.layout.item_header_commodity_statistics1, parent, false);
            return new SummaryViewHolder(headerView);
        }
        // Rows inflate through the stored context, while the header uses AppUtils2.inflateView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_commodity_statistics1, parent, false);
        return new ProjectViewHolder(itemView);
    }

    /**
     * Non-static so the constructor can read the adapter's context for the dp conversion and the
     * colors; the progress drawables are built once per holder, not on every bind.
     */
    public final class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView countView;
        public final ProgressBar progressBar;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_count);
            progressBar = itemView.findViewById(R.id.progress);
            // The track and the fill share a 4dp corner radius. The fill is clipped from the start
            // edge as the progress grows.
            int cornerRadius = DensityUtil.dpToPx(context, 4.0F);

            GradientDrawable backgroundGradientDrawable = new GradientDrawable();
            backgroundGradientDrawable.setCornerRadius(cornerRadius);
            backgroundGradientDrawable.setColor(ColorResources.ColorAccess.content(context, R.color.progressBg));

            GradientDrawable progressGradientDrawable = new GradientDrawable();
            progressGradientDrawable.setCornerRadius(cornerRadius);
            progressGradientDrawable.setColor(ColorResources.ColorAccess.content(context, R.color.progress));

            ClipDrawable clipDrawable = new ClipDrawable(progressGradientDrawable,
                    Gravity.START, ClipDrawable.HORIZONTAL);

            // The progress sets the ClipDrawable's level, which decides how much of the fill
            // shows; the background drawable stays under it as the track.
            progressBar.setProgressDrawable(clipDrawable);
            progressBar.setBackground(backgroundGradientDrawable);
        }
    }

    /**
     * Holds the three total views that every header bind fills; the section title is set only
     * once, at creation.
     */
    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView salesCountView;
        public final TextView salesAmountView;
        public final TextView salesCommissionView;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            salesCountView = itemView.findViewById(R.id.tv_sales_count);
            salesAmountView = itemView.findViewById(R.id.tv_sales_amount);
            salesCommissionView = itemView.findViewById(R.id.tv_sales_commission);
            TextView labelView = itemView.findViewById(R.id.tv_label_tips);
            // The section title reads "sales ranking".
            labelView.setText("服务项目排行");
        }
    }
}
