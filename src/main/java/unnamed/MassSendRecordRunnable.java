/*
 * Waits on its own thread until the record screen's pager exists. Then, on the UI thread, it
 * switches to the second page without animation and updates the tabs so the second one is marked
 * selected.
 */
package unnamed;

import com.garvono.shop.share.customer.pool.MassSendRecordActivity;

public final class MassSendRecordRunnable implements Runnable {
    public final MassSendRecordActivity activity;

    public MassSendRecordRunnable(MassSendRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 等待页面初始化完成
        while (activity.viewPager == null) {
        }
        // The page switch and the tab updates touch views, so they are posted to the UI thread;
        // the first tab is cleared before the second is marked.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.viewPager.setCurrentItem(1, false);
                activity.updateTabView(activity.tabLayout.getTabAt(0), false);
                activity.updateTabView(activity.tabLayout.getTabAt(1), true);
            }
        });
    }
}
