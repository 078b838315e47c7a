/*
 * Dispatches one click by kind, and the target's runtime type must match the case or the cast
 * throws ClassCastException. Kind 0 shows the accounting screen's selectPopup and kind 2 asks the
 * add-project screen to confirm its exit. Kind 3 opens coupon selection. Every other kind, 1
 * included, dismisses a ConfirmDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.coupon.SelectCouponActivityV2;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView;

/**
 * One click listener shared by several screens; kind picks the branch and the target must be the
 * class that branch casts to.
 */
public final class TitleBackListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TitleBackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // 其他: pick the bookkeeping type.
                ((AccountingActivity) target).selectPopup.show();
                return;
            case 2:
                ((AccountingAddProjectActivity) target).confirmExit();
                return;
            case 3:
                // The view's context is cast to Activity for the result call, so the view must sit
                // in an Activity context. The coupon list opens with couponType "coupon" and
                // request code 10010.
                Context context = ((CalculationMoneyView) target).getContext();
                Intent intent = new Intent(context, SelectCouponActivityV2.class);
                intent.putExtra("couponType", "coupon");
                AppUtils.startActivityForResultCode((Activity) context, intent, 10010);
                return;
            default:
                ((ConfirmDialog) target).dismiss();
                return;
        }
    }
}
