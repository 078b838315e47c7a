/*
 * Maps the four entries of the intranet revenue fragment to the screens they open. Kinds 0 and 2
 * start a generic statistics host with a title and the fragment class to show. Kinds 1 and 3
 * depend on data the fragment has loaded and do nothing until it is there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.revenue.IncomeAmountDetailActivity;

/**
 * The entries of the intranet revenue page: 0 the project ranking, 1 the income detail of the
 * last loaded period, 2 the bell ranking, 3 the period's intranet bills.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final IntranetRevenueFragment fragment;
    public final int kind;

    public PanelClickListener(IntranetRevenueFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                StatisticsActivity.start(fragment.context, "项目排行", ServiceStatisticsFragment.class);
                return;
            case 1: {
                // Nothing to show before the first income summary arrives.
                if (fragment.requestParams == null || fragment.intranetIncome == null) {
                    return;
                }
                Intent intent = new Intent(fragment.context, IncomeAmountDetailActivity.class);
                // The time extra comes from formatMinutes on the same request params the income
                // summary was loaded with.
                intent.putExtra("time", fragment.requestParams.formatMinutes());
                intent.putExtra("data", fragment.intranetIncome);
                AppUtils.startActivityAnimated(fragment.context, intent);
                return;
            }
            case 2:
                StatisticsActivity.start(fragment.context, "上钟统计", UpperBellStatisticsFragment.class);
                return;
            default:
                // The bill list needs a period, so a tap before one is set is ignored.
                if (fragment.period == null) {
                    return;
                }
                StatisticsActivity.startWithTime(fragment.context, "内网账单", StatisticsListFragment.class, fragment.period, null);
        }
    }
}
