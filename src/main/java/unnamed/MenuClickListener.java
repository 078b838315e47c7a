/*
 * Opens one of three screens from a fragment menu, chosen by the type given at construction: 0
 * opens employee management, 1 opens service notifications, and any other value opens the
 * statistics screen hosting StatisticsListFragment.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.employee.EmployeeManageActivity;
import com.garvono.shop.share.notification.ServiceNotificationActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final BaseFragment host;
    public final int type;

    /** 构造函数 */
    public MenuClickListener(BaseFragment p, int t) {
        type = t;
        host = p;
    }

    @Override
    public void onClick(View v) {
        int t = type;
        BaseFragment2 fragment = host;
        switch (t) {
            case 0: {
                AppUtils.startActivityClassAnimated(fragment.getContext(), EmployeeManageActivity.class);
            }
            break;
            case 1: {
                AppUtils.startActivityClassAnimated(fragment.getContext(), ServiceNotificationActivity.class);
            }
            break;
            default: {
                // Only this case records a tracking event, an ENTER on page_intranet_bill, after
                // starting the statistics screen with its title string.
                Context context = fragment.getContext();
                String str = "内网账单";
                Class<StatisticsListFragment> cls = StatisticsListFragment.class;
                StatisticsActivity.start(context, str, cls);
                DataTracker.getInstance().record("page_intranet_bill", DataEventType.ENTER);
            }
            break;
        }
    }
}
