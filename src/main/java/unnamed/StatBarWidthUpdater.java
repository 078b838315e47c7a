/*
 * Sizes a bar label in proportion to a day's statistic, using the track view's current width. It
 * must run after layout, because before layout that width is 0 and every bar gets the minimum
 * width.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garvono.shop.share.bean.activity.AchievementDay;

public final class StatBarWidthUpdater implements Runnable {

    public final ChartRenderer owner;

    public final TextView trackView;

    public final AchievementDay day;

    public final TextView barView;

    public StatBarWidthUpdater(ChartRenderer owner, TextView trackView, AchievementDay day, TextView barView) {
        this.owner = owner;
        this.trackView = trackView;
        this.day = day;
        this.barView = barView;
    }

    @Override
    public final void run() {
        ChartRenderer renderer = this.owner;
        TextView bar = this.trackView;
        TextView barLabel = this.barView;
        int j = bar.getWidth();
        int i = DensityUtil.dpToPx(renderer.chart, 110.0F);
        // Width is value × trackWidth / verifyMaxValue, floored at 110 dp. For example, value 50,
        // a 600 px track and a max of 100 give 300 px. Integer division truncates, and a
        // verifyMaxValue of 0 throws ArithmeticException.
        int tempWidth = (this.day.getStatisticsValue().intValue() * j) / this.owner.chart.verifyMaxValue;
        i = Math.max(tempWidth, i);
        ViewGroup.LayoutParams params = barLabel.getLayoutParams();
        params.width = i;
        barLabel.setLayoutParams(params);
    }
}
