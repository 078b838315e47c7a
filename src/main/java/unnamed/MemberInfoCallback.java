/*
 * Handles the reply to a member request for MemberInfoActivityImpCombination. On success it hides
 * loading, cancels any open recharge dialog and calls returnMemberInfo. On failure it hides
 * loading and logs the error at ERROR level under the activity's tag.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;

public final class MemberInfoCallback extends HttpObserver {
    public final MemberInfoActivityImpCombination activity;

    public MemberInfoCallback(MemberInfoActivityImpCombination memberInfoActivityImpCombination) {
        super(0);
        this.activity = memberInfoActivityImpCombination;
    }

    @Override
    public final void onSuccess2(Object obj) {
        this.activity.hideLoading();
        Dialog dialog = this.activity.rechargeDialog;
        // The recharge dialog may never have been created, so it is cancelled only when present.
        if (dialog != null) {
            dialog.cancel();
        }
        this.activity.returnMemberInfo();
    }

    @Override
    public final void onFailure(ServerException e) {
        this.activity.hideLoading();
        Logger3.log(Log.ERROR, this.activity.logTag, e.getMessage(), e);
    }
}
