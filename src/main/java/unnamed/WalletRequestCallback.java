/*
 * Handles the reply to a wallet request; loading is dismissed in both outcomes and a failure goes
 * to the activity's error display. A success result that is a LinkedTreeMap carries a reason: its
 * desc value is shown in a TipDialog titled 失败原因, built once and kept in pageHelper, while any
 * other result only dismisses loading.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.coupon.wallet.MyWalletActivity;

/**
 * Http 请求回调
 */
public final class WalletRequestCallback extends HttpObserver {
    public final MyWalletActivity activity;

    public WalletRequestCallback(MyWalletActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object obj) {
        activity.dismissLoading();
        if (obj instanceof LinkedTreeMap) {
            Object desc = ((LinkedTreeMap) obj).get("desc");
            // String.valueOf turns a missing desc into the text "null".
            String text = String.valueOf(desc);
            if (activity.pageHelper == null) {
                TipDialog dialog = new TipDialog(activity);
                activity.pageHelper = dialog;
                dialog.titleText.setText("失败原因");
                dialog.showTitle();
            }
            activity.pageHelper.tipText.setText(text);
            activity.pageHelper.show();
        }
    }
}
