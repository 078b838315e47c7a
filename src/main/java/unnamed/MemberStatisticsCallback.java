/*
 * Fills MemberManagerActivity's statistics views from a MemberDataStatistics response: the head
 * count, yesterday's and today's new members, and the recharge, gift, consumption and
 * confirmed-balance money totals. A failure is only logged, so the views keep their previous text.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.member.MemberDataStatistics;
import com.garvono.shop.share.member.MemberManagerActivity;

import java.util.Locale;

public final class MemberStatisticsCallback extends HttpObserver {
    public final MemberManagerActivity activity;

    public MemberStatisticsCallback(MemberManagerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        Logger3.logError(exception, 4, activity.logTag);
    }

    @Override
    public void onSuccess2(Object object) {
        MemberDataStatistics statistics = (MemberDataStatistics) object;
        activity.totalMemberText.setText(String.valueOf(statistics.getHeadCount()));
        // Locale.CHINESE fixes the digit formatting whatever the device locale. The plus sign is
        // literal, so a count of 3 shows +3 and a count of -3 would show +-3.
        activity.yesterdayText.setText(String.format(Locale.CHINESE, "+%d", statistics.getYesterdayCount()));
        activity.todayText.setText(String.format(Locale.CHINESE, "+%d", statistics.getTodayCount()));
        activity.rechargeText.setText(MoneyFormatter.formatMoney(statistics.getTotalRechargeAmount()));
        activity.giftText.setText(MoneyFormatter.formatMoney(statistics.getTotalGiftAmount()));
        activity.consumptionText.setText(MoneyFormatter.formatMoney(statistics.getTotalConsumeAmount()));
        activity.balanceText.setText(MoneyFormatter.formatMoney(statistics.getConfirmedAmount()));
    }
}
