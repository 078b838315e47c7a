/*
 * Binds AchievementDay items to day rows, showing the date, the value and a bar sized later. The
 * activity supplies displayMode and saleMaxValue, which are read on every bind.
 */
package unnamed;

import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementDay;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;

import java.util.ArrayList;

/**
 * Day rows of the sale statistics: the value as a bar against the day with the most sales.
 */
public final class DaySaleAdapter extends BaseRecyclerAdapter {
    public final AchievementActivity activity;

    public DaySaleAdapter(AchievementActivity activity, ArrayList<AchievementDay> list) {
        super(R.layout.item_list_day_sale, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        AchievementDay day = (AchievementDay) item;
        holder.setText2(R.id.item_day_date, day.getStatisticsDate());
        // A null value counts as 0, and intValue drops any fraction.
        int value = day.getStatisticsValue() == null ? 0 : day.getStatisticsValue().intValue();
        // Display mode 1 shows the value as money with "¥" through MoneyFormatter. Any other mode
        // shows the bare integer.
        holder.setText2(R.id.item_day_number, activity.displayMode == 1 ? "¥" + MoneyFormatter.format(value) : String.valueOf(value));
        TextView track = holder.findView(R.id.item_day_track);
        TextView bar = holder.findView(R.id.item_day_number);
        // The bar width needs the laid-out track, and a zero peak has nothing to scale against.
        if (activity.saleMaxValue > 0) {
            // A new updater is posted on each bind, so a recycled row gets the bar of the item it
            // now shows.
            track.post(new AchievementBarUpdater(this, track, day, bar));
        }
    }
}
