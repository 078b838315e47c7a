/*
 * Binds one row per year of achievement data. Each row shows the year and hosts a nested
 * four-column grid, whose own adapter lists that year's date statistics.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementMonth;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;

import java.util.ArrayList;

public final class AchievementYearAdapter extends BaseRecyclerAdapter {

    public final AchievementActivity activity;

    public AchievementYearAdapter(AchievementActivity activity, ArrayList list) {
        super(R.layout.item_list_year_sale, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Object obj) {
        AchievementMonth data = (AchievementMonth) obj;
        holder.setText2(R.id.item_year_date, String.valueOf(data.getYear()));
        RecyclerView monthRecycler = (RecyclerView) holder.findView(R.id.item_month_recycler);
        // A fresh layout manager and adapter are set on every bind, so a recycled row never keeps
        // the months of the year it showed before.
        monthRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        MonthVerifyAdapter monthVerifyAdapter = new MonthVerifyAdapter(this, data.getAchievementDateStatisticsList());
        int defaultMode = AchievementActivity.DEFAULT_MODE;
        monthRecycler.setAdapter(monthVerifyAdapter);
    }
}
