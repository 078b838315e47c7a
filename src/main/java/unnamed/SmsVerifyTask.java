/*
 * Verifies a member card once the recharge dialog's input is complete. It posts the card number
 * and the entered value to the card verification endpoint, and MemberInfoCallback handles the
 * reply.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;

import java.util.HashMap;

public final class SmsVerifyTask implements ActionTask2 {
    public final MemberInfoActivityImpCombination activity;
    public final String cardNo;

    public SmsVerifyTask(MemberInfoActivityImpCombination activity2, String cardNo2) {
        this.activity = activity2;
        this.cardNo = cardNo2;
    }

    /**
     * Reads the entered value and the mode tag from the activity's recharge dialog, so that dialog
     * and its switchText view must already exist when this runs.
     */
    @Override
    public final void onComplete() {
        MemberInfoActivityImpCombination activity2 = this.activity;
        String verifyCode = activity2.rechargeDialog.getPassword();
        String tag = (String) activity2.rechargeDialog.switchText.getTag();
        activity2.showLoading();
        HashMap params = new HashMap<>();
        params.put("cardNo", this.cardNo);
        // The mode view's tag decides whether the input is an SMS code or a password
        if ("code".equals(tag)) {
            params.put("smsCode", verifyCode);
        } else {
            params.put("confirmPassword", verifyCode);
        }
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(MemberApi.class).verifyCard(HttpParamUtil.createBody(params)), new MemberInfoCallback(activity2));
    }
}
