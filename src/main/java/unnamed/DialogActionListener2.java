/*
 * Dialog button listener that runs one of several follow-up actions, chosen by actionType, on the
 * activity given as target. Each branch casts target to the activity class it expects, so the two
 * must match or the cast throws ClassCastException. The which argument is never read, so the
 * action runs for whichever button the listener is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.LauncherActivity;
import com.garvono.shop.share.bean.control.RqControlOperate;
import com.garvono.shop.share.customer.pool.NewMassSendActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;

public final class DialogActionListener2 implements DialogInterface.OnClickListener {

    public final int actionType;
    public final BaseActivity2 target;

    public DialogActionListener2(BaseActivity2 target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0:
                LauncherActivity activity = (LauncherActivity) target;
                // SDK setup runs first, then img_policy is stored as 1 through apply, which writes
                // the preference asynchronously.
                activity.initSdks();
                AppConfig.getInstance().preferences.edit().putInt("img_policy", 1).apply();
                break;

            case 1:
                NewMassSendActivity massSendActivity = (NewMassSendActivity) target;
                massSendActivity.exitWithAnimation();
                break;
            case 2:
                ClearDataControlActivity clearDataActivity = (ClearDataControlActivity) target;
                // All four options are read from the activity when the dialog button is pressed,
                // so they reflect the state at that moment.
                boolean permanent = clearDataActivity.presenter.isChecked();
                DateRange2 dateRange = clearDataActivity.selectedRange;
                boolean commissionChecked = clearDataActivity.commissionChecked;
                boolean intranetChecked = clearDataActivity.intranetChecked;
                boolean payChecked = clearDataActivity.xmdChecked;
                // Nothing is sent when no date range is selected. Otherwise a loading message is
                // shown and the request result goes to a ClearDataCallback for this activity.
                if (dateRange != null) {
                    clearDataActivity.showLoadingWithMessage("清除数据中…");
                    RqControlOperate body = new RqControlOperate();
                    // Operator type 3 is sent when the presenter's check is set, and 2 otherwise.
                    body.setOperatorType(permanent ? 3 : 2);
                    body.setStartTime(dateRange.start);
                    body.setEndTime(dateRange.end);
                    // Each checked data type switches its own kind: pay flow, intranet orders,
                    // intranet commissions.
                    body.setSwitchPay(payChecked);
                    body.setSwitchIntranet(intranetChecked);
                    body.setSwitchCommission(commissionChecked);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).deleteRiskOrder(body);
                    HttpEngine.getInstance().request(request, new ClearDataCallback(clearDataActivity));
                }
                break;
            case 3:
                CommissionOperateActivity commissionActivity = (CommissionOperateActivity) target;
                // The dialog is closed before operation 3 runs. In select mode the operation
                // applies to the selected items, otherwise to the current filter.
                commissionActivity.pageLoader.dismiss();
                if (commissionActivity.selectMode) {
                    commissionActivity.operateSelected(3);
                } else {
                    commissionActivity.operateByFilter(3);
                }
                break;
            default:
                // Any actionType above 3 is treated as the add-goods screen, which simply exits
                // with its animation.
                AccountingAddGoodsActivity addGoodsActivity = (AccountingAddGoodsActivity) target;
                addGoodsActivity.exitWithAnimation();
                break;
        }
    }
}
