/*
 * Shows one row per year of achievement data: the year as text, and under it a four-column grid
 * filled by MonthSaleAdapter from that year's month statistics. Every bind gives the row's inner
 * RecyclerView a new grid layout manager and a new month adapter, which replaces whatever a
 * recycled row showed before.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementMonth;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;

import java.util.ArrayList;

public final class YearSaleAdapter extends BaseRecyclerAdapter {
    public final AchievementActivity activity;

    public YearSaleAdapter(AchievementActivity activity, ArrayList data) {
        super(R.layout.item_list_year_sale, data);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item) {
        AchievementMonth achievementMonth = (AchievementMonth)item;
        viewHolder.setText2(R.id.item_year_date, String.valueOf(achievementMonth.getYear()));
        RecyclerView recyclerView = (RecyclerView)viewHolder.findView(R.id.item_month_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // The month adapter receives this outer adapter along with the year's list, so the month
        // cells can reach back through it.
        MonthSaleAdapter monthSaleAdapter = new MonthSaleAdapter(this,
            achievementMonth.getAchievementDateStatisticsList());
        int r = AchievementActivity.DEFAULT_MODE;
        recyclerView.setAdapter(monthSaleAdapter);
    }
}
