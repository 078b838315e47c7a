package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.LauncherActivity;
import com.garvono.shop.share.bean.control.RqControlOperate;
import com.garvono.shop.share.customer.pool.NewMassSendActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;

/**
 * One dialog button handler shared by several screens. actionType picks the branch, and target
 * must be the activity class that branch casts to, or the cast throws ClassCastException. Any
 * value other than 0 to 3 is handled as AccountingAddGoodsActivity.
 */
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
                activity.initSdks();
                AppConfig.getInstance().preferences.edit().putInt("img_policy", 1).apply();
                break;

            case 1:
                NewMassSendActivity activity2 = (NewMassSendActivity) target;
                activity2.exitWithAnimation();
                break;
            case 2:
                ClearDataControlActivity activity3 = (ClearDataControlActivity) target;
                boolean time = activity3.presenter.isChecked();
                DateRange2 dateRange = activity3.selectedRange;
                boolean totalAmount = activity3.commissionChecked;
                boolean technicianKey = activity3.intranetChecked;
                boolean merchantCode = activity3.xmdChecked;
                // Without a selected range, nothing is sent and no loading message appears.
                if (dateRange != null) {
                    activity3.showLoadingWithMessage("清除数据中…");
                    RqControlOperate body = new RqControlOperate();
                    // The operator type is 3 when the presenter's check is on, and 2 otherwise.
                    body.setOperatorType(time ? 3 : 2);
                    body.setStartTime(dateRange.start);
                    body.setEndTime(dateRange.end);
                    // Each checked data type switches its own kind: pay flow, intranet orders,
                    // intranet commissions.
                    body.setSwitchPay(merchantCode);
                    body.setSwitchIntranet(technicianKey);
                    body.setSwitchCommission(totalAmount);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).deleteRiskOrder(body);
                    HttpEngine.getInstance().request(request, new ClearDataCallback(activity3));
                }
                break;
            case 3:
                CommissionOperateActivity activity4 = (CommissionOperateActivity) target;
                // The dialog is closed before operation 3 runs. In select mode the operation
                // applies to the selected items, otherwise to the current filter.
                activity4.pageLoader.dismiss();
                if (activity4.selectMode) {
                    activity4.operateSelected(3);
                } else {
                    activity4.operateByFilter(3);
                }
                break;
            default:
                AccountingAddGoodsActivity activity5 = (AccountingAddGoodsActivity) target;
                activity5.exitWithAnimation();
                break;
        }
    }
}
