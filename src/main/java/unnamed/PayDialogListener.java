/*
 * Dialog button handler that submits the member payment through the activity's static
 * submitMemberPay. It passes the captured message and null for the other two arguments, and
 * ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.member.MemberPayActivity;

public final class PayDialogListener implements DialogInterface.OnClickListener {
    public final MemberPayActivity activity;
    public final String message;

    public PayDialogListener(MemberPayActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MemberPayActivity.submitMemberPay(activity, null, message, null);
    }
}
