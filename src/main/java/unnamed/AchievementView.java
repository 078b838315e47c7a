/*
 * View contract for an achievement screen: a presenter sends one summary, replaces the month or
 * day list with the show methods and extends it with the append methods.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.AchievementDay;
import com.garvono.shop.share.bean.activity.AchievementInfo;
import com.garvono.shop.share.bean.activity.AchievementMonth;

import java.util.List;

public interface AchievementView extends BaseView {
    void showInfo(AchievementInfo achievementInfo);
    void showMonthsList(List<AchievementMonth> monthList);
    void showDaysList(List<AchievementDay> dayList);
    /**
     * Adds days after those already shown instead of replacing the list.
     */
    void appendDays(List<AchievementDay> days);
    void appendMonths(List<AchievementMonth> months);
}
