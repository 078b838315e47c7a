/*
 * Reads the pay dialog's input once it is complete and submits the member payment for cardNo. The
 * input is passed either as the password or as the SMS code.
 */
package unnamed;

import com.garvono.shop.share.member.MemberPayActivity;

/**
 * Submits the member payment once the password or the SMS code is complete.
 */
public final class PasswordCallback implements ActionTask2 {
    public final MemberPayActivity activity;
    public final String cardNo;

    public PasswordCallback(MemberPayActivity activity, String cardNo) {
        this.activity = activity;
        this.cardNo = cardNo;
    }

    @Override
    public final void onComplete() {
        // Read once before the switch, so the same text goes out whichever argument it fills.
        String input = activity.remarkDialog.getPassword();
        // The switch tagged "code" means the input is an SMS code, otherwise the fixed password.
        if ("code".equals(activity.remarkDialog.switchText.getTag())) {
            MemberPayActivity.submitMemberPay(activity, null, cardNo, input);
        } else {
            MemberPayActivity.submitMemberPay(activity, input, cardNo, null);
        }
    }
}
