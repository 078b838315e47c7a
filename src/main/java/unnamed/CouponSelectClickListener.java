/*
 * Serves two buttons of SelectCouponActivity, chosen by action. Action 0 closes the page and may
 * clear the shared coupon selection; any other value switches to the expired tab (page index 2)
 * and reloads.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;

public final class CouponSelectClickListener implements View.OnClickListener {
    public final int action;
    public final SelectCouponActivity activity;

    public CouponSelectClickListener(SelectCouponActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                BasePresenter4 presenter = (CouponSelectPresenter) activity.presenter;
                // Only clear the shared selection when the page was not opened for a result
                if (!presenter.getIntent().getBooleanExtra("forResult", false)) {
                    // Clearing selectedCoupon on the shared instance means later readers see no
                    // chosen coupon.
                    CouponSelection store = CouponSelection.getInstance();
                    if (store.selectedCoupon != null) {
                        store.selectedCoupon = null;
                    }
                }
                ((CouponView) presenter.view).finishPage();
                break;
            default:
                // Only the expired container gets the selected background; the other two tabs are
                // drawn plain.
                activity.unusedContainer.setBackgroundResource(R.drawable.state_btn_white_2dp);
                activity.usedContainer.setBackgroundResource(R.drawable.state_btn_white_2dp);
                activity.expiredContainer.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                CouponSelectPresenter p = (CouponSelectPresenter) activity.presenter;
                // The request is resubmitted only when the tab actually changes, so repeated
                // clicks don't reload.
                if (2 != p.pageIndex) {
                    p.pageIndex = 2;
                    p.submitScanCode(p.scanType, p.scanCode);
                }
                // Confirm is disabled whenever this tab is shown.
                activity.setConfirmEnabled(false);
                break;
        }
    }
}
