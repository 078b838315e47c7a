/*
 * Casts target and argument to the types each branch expects, so whoever builds the runnable must
 * pair kind with matching objects; a mismatch surfaces as a ClassCastException only when run
 * executes, not at construction. Values 0 through 6 have their own branches, and every other kind
 * falls to the default coupon verification branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.netease.nimlib.n.e_2;
import com.netease.nimlib.net.trace.TraceRoute;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;

// Deferred action; kind selects how target and argument are handled
public final class DispatchRunnable3 implements Runnable{
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind){
            // Passes the window layout info straight to the callback held inside the wrapper.
            case 0:
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target).getCallback()
                        .accept((WindowLayoutInfo) argument);
                break;
            case 1:
                com.netease.nimlib.m.d.b((com.netease.nimlib.m.d) target, (NotificationFoldStyle) argument);
                break;
            case 2:
                e_2.d((e_2) target, (com.netease.nimlib.n.c.b) argument);
                break;
            case 3:
                TraceRoute.b((TraceRoute) target, (String) argument);
                break;
            case 4: {
                // target must be an activity here, since it is used as the Context that supplies
                // the input method service.
                Context context = (BaseActivity2) target;
                // The keyboard is requested for this view with SHOW_IMPLICIT, which asks for it
                // without forcing it.
                View view = (View) argument;
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 5: {
                // Shows the text as a toast first, then dismisses the share dialog.
                Dialog dialog = (WeChatShareDialog) target;
                String text = (String) argument;
                ToastUtils.showToast(text);
                dialog.dismiss();
                break;
            }
            case 6: {
                SelectCouponActivity activity = (SelectCouponActivity) target;
                // Both presenter calls receive page 1 and the same scanned code, submitScanCode
                // first and requestCouponScan second.
                String code = (String) argument;
                ((CouponSelectPresenter) activity.presenter).submitScanCode(1, code);
                ((CouponSelectPresenter) activity.presenter).requestCouponScan(1, code);
                break;
            }
            default: {
                // Reached for any kind not matched above, not only for 7.
                VerifyCouponActivity activity = (VerifyCouponActivity) target;
                String code = (String) argument;
                ((CouponVerifyManager) activity.presenter).loadCoupons(1, code);
                // queryType and lastCode are set after the search is issued. The search receives
                // page 1 and code directly, so it does not read them.
                activity.queryType = 1;
                activity.lastCode = code;
                break;
            }
        }
    }
}
