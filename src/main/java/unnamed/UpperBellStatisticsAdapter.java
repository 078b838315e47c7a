/*
 * Builds the ranking rows in code rather than from a layout file: each RankViewHolder is a
 * vertical LinearLayout holding a title line and a RankBarView. buildSections appends a sorted
 * page to sections and updates sectionCount, which getItemCount, getItemViewType and
 * onBindViewHolder all count from. buildSections does not notify the adapter, so the caller has to
 * do that after each page. Load-more requests from the footer are forwarded to loadMoreListener
 * when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.BellListBean;
import com.garvono.shop.share.bean.statistics.UpperBellStatistics;
import com.garvono.shop.share.data.bell.RankBarView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The bell ranking: one row per technician, most bells first, with a bar split by bell type, and
 * the load-more footer last.
 */
public final class UpperBellStatisticsAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List data;
    public final ArrayList<UpperBellStatistics> sections = new ArrayList<>();
    /**
     * The size of sections, cached and set only by buildSections; the row count and the footer
     * position are both taken from it.
     */
    public int sectionCount;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public UpperBellStatisticsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the records to the ranking, each page sorted by its total.
     */
    public final void buildSections(List records) {
        // Only a copy of the new page is sorted, so the caller's list stays as it was. Rows
        // already in sections keep their places, so after two pages of 20 the new rows take ranks
        // 21 to 40.
        ArrayList<UpperBellStatistics> page = new ArrayList<>(records);
        Collections.sort(page, new UpperBellTotalComparator());
        sections.addAll(page);
        sectionCount = sections.size();
    }

    @Override
    public void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there are rows, so an empty ranking shows nothing; for
        // example, 5 rows give 6 items, with the footer at position 5.
        return sectionCount == 0 ? 0 : sectionCount + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position sectionCount is one past the last row, which is where the footer sits; 1122 is
        // the type onCreateViewHolder checks for.
        return position == sectionCount ? 1122 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // RankViewHolder builds its own child views on a bare LinearLayout.
        return new RankViewHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers are recognised by their holder class, not by their position.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        UpperBellStatistics item = sections.get(position);
        RankViewHolder rankHolder = (RankViewHolder) holder;
        // The rank is position + 1, and a missing serial number prints as an empty string; for
        // example, position 0 with serial A12 and total 8 gives "1. A12  共8钟".
        rankHolder.titleView.setText(String.format(Locale.CHINA, "%d. %s  共%d钟", position + 1,
                item.getSerialNo() == null ? "" : item.getSerialNo(), item.getTotalNum()));
        List<BellListBean> bells = item.getBellList();
        // The bar always gets a new list, which is empty when bellList is null, so renderBars
        // never receives null or the bean's own list.
        rankHolder.barView.renderBars(item.getTotalNum(), bells == null ? new ArrayList<>() : new ArrayList<>(bells));
    }

    public static final class RankViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final RankBarView barView;

        public RankViewHolder(LinearLayout itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // 15 dp converted to pixels; half of that value is the vertical padding and also the
            // gap above the bar.
            int padding = DensityUtil.dp2px(context, 15f);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setPadding(padding, padding / 2, padding, padding / 2);
            // Set explicitly so the row spans the list's width, because the row is created without
            // a parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView = new TextView(context);
            titleView.setTextSize(14);
            titleView.setTextColor(ColorResources.Compat.getColor(context, R.color.text3));
            itemView.addView(titleView);
            barView = new RankBarView(context, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = padding / 2;
            itemView.addView(barView, params);
        }
    }
}
