/*
 * Serves several dialogs with one click listener: the int type given at construction picks the
 * branch and the class that target is cast to. A type paired with the wrong target therefore fails
 * with ClassCastException only when clicked. Types 0 to 4 have their own branches and any other
 * value reaches the statement-service branch. The which argument is ignored, so every button the
 * listener is attached to triggers the same action.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.garvono.shop.share.LauncherActivity;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Any value outside 0 to 4 selects the default branch.
     */
    public final int type;
    public final Object target;

    public DialogClickListener3(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                LauncherActivity launcherActivity = (LauncherActivity) target;
                launcherActivity.initSdks();
                // apply() writes the preference asynchronously, and only after initSdks() has
                // already run.
                AppConfig.getInstance().preferences.edit().putInt("img_policy", 1).apply();
                break;
            case 1:
                WithdrawWechatActivity withdrawActivity = (WithdrawWechatActivity) target;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state string is returned with the auth response, letting the receiver match
                // the reply to this bind request.
                req.state = "wechat_sdk_bind_account";
                withdrawActivity.wxApi.sendReq(req);
                break;
            case 2:
                ConfirmDialogHost fragment = (ConfirmDialogHost) target;
                fragment.controller.onConfirm();
                break;
            case 3:
                TransactionDetailActivity transactionActivity = (TransactionDetailActivity) target;
                MemberTransaction transaction = transactionActivity.transaction;
                // Trade type 1 opens the refund dialog; a null transaction or any other trade type
                // goes to the revoke check.
                if (transaction != null && transaction.getTradeType() == 1) {
                    transactionActivity.showRefundDialog();
                } else {
                    transactionActivity.checkOrderBeforeRevoke();
                }
                break;
            case 4:
                OrderOperateActivity orderActivity = (OrderOperateActivity) target;
                // The checkbox is read once before branching, so both modes act on the same
                // choice.
                boolean permanent = orderActivity.pageLoader.isChecked();
                if (orderActivity.selectMode) {
                    // Passes 3 (delete permanently) when 永久删除 is ticked, else 2. Selection
                    // mode acts on the chosen items, otherwise on the current filter.
                    orderActivity.operateSelected(permanent ? 3 : 2);
                } else {
                    orderActivity.operateByFilter(permanent ? 3 : 2);
                }
                break;
            default:
                AccountingAddProjectActivity accountingActivity = (AccountingAddProjectActivity) target;
                StatementServicePresenter presenter = (StatementServicePresenter) accountingActivity.presenter;
                // A positive statementId sends a delete request with the service and statement
                // ids; zero or below edits the item locally and hands it back to the calling
                // screen.
                if (presenter.statementId > 0) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("serviceId", presenter.serviceItem.getServiceId());
                    hashMap.put("statementId", presenter.statementId);
                    RequestBody body = HttpParamUtil.createBody(hashMap);
                    // The loading view is shown before the request is issued; the presenter is
                    // passed to DeleteProjectCallback to act on the response.
                    presenter.view.showLoading();
                    HttpRequest api = HttpEngine.getInstance().getService(ShopApi.class).deleteStatementService(body);
                    HttpEngine.getInstance().request(api, new DeleteProjectCallback(presenter));
                } else {
                    Intent intent = new Intent();
                    presenter.serviceItem.setType(1);
                    // Status becomes 5 when the commission amount is non-zero and 1 otherwise,
                    // e.g. a commission of 0 gives status 1.
                    presenter.serviceItem.setStatus(presenter.serviceItem.getCommissionAmount() != 0 ? 5 : 1);
                    intent.putExtra("serviceData", presenter.serviceItem);
                    ((Activity) presenter.getContext()).setResult(10007, intent);
                    // Result code 10007 with the serviceData extra is set before the page
                    // finishes, so the caller receives the edited item.
                    presenter.view.finishPage();
                }
                break;
        }
    }
}
