/*
 * Reads `bindingName` from the bound-account reply, stores it on the activity and shows it on the
 * WeChat row; failures go to the activity's error display.
 */
package unnamed;

import android.text.TextUtils;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;

import java.util.Map;

/**
 * The bound WeChat account: its name is kept for the withdraw checks and shown on the bind row.
 */
public final class WechatBindCallback extends HttpObserver {
    public final WithdrawWechatActivity activity;

    public WechatBindCallback(WithdrawWechatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        // Any reply that is not a `Map` yields a null name, and nothing is changed.
        Object name = data instanceof Map ? ((Map) data).get("bindingName") : null;
        // A missing or empty name, or a missing binding, leaves `bindingName` and the row
        // untouched; a name "abc" shows as 已绑定帐号：abc.
        if (name != null && !TextUtils.isEmpty(name.toString()) && activity.binding != null) {
            activity.bindingName = name.toString();
            activity.binding.tvWechat.setText(String.format("已绑定帐号：%s", activity.bindingName));
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
    }
}
