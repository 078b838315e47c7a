/*
 * Sizes a fill view in proportion to one day's sales statistic, as a share of the width of a
 * background bar. The fill width is the bar's width times the day's value, divided by the
 * activity's saleMaxValue, and it never drops below 116 dp.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvono.shop.share.bean.activity.AchievementDay;

public final class AchievementBarUpdater implements Runnable {
  public final DaySaleAdapter owner;
  public final TextView bar;
  public final AchievementDay day;
  public final TextView fillView;

  public AchievementBarUpdater(DaySaleAdapter owner, TextView bar,
                               AchievementDay day, TextView fillView) {
    this.owner = owner;
    this.bar = bar;
    this.day = day;
    this.fillView = fillView;
  }

  @Override
  public final void run() {
    // Reads the bar's current width, which is zero if the bar has not been laid out yet.
    int bgWidth = this.bar.getWidth();
    Logger2.log(Log.INFO, "bgWidth", bgWidth + "");
    // Multiplying before dividing keeps precision under integer division; width 600, value 50 and
    // max 200 give 30000 / 200 = 150 px, and a max of 0 throws ArithmeticException.
    int min = bgWidth * this.day.getStatisticsValue().intValue();
    int progressWidth = min / this.owner.activity.saleMaxValue;
    int dotWidth = DensityUtil.dp2px(this.owner.activity, 116.0f);
    // A small or zero statistic still shows a fill of 116 dp.
    int max = Math.max(progressWidth, dotWidth);
    ViewGroup.LayoutParams layoutParams = this.fillView.getLayoutParams();
    layoutParams.width = max;
    this.fillView.setLayoutParams(layoutParams);
  }
}
