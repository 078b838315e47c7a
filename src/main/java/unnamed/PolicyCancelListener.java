/*
 * When the policy dialog is cancelled, shows a second confirm dialog on LauncherActivity. Its text
 * links the two agreement titles to their spans, and its buttons either exit the app or agree and
 * continue.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import com.garvono.shop.share.LauncherActivity;
import com.garvono.shop.share.R;

public final class PolicyCancelListener implements DialogInterface.OnCancelListener {
    public final LauncherActivity activity;

    public PolicyCancelListener(LauncherActivity launcherActivity) {
        activity = launcherActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        LauncherActivity activity = this.activity;

        String text = activity.getString(R.string.policy_tips_confirm);

        // The policy_tips_confirm string must contain both bracketed titles. If one is missing,
        // indexOf returns -1 and setSpan rejects the negative range.
        int indexOne = text.indexOf("《服务协议》");
        int indexTwo = text.indexOf("《隐私政策》");

        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(activity);
        LauncherLinkSpan launcherLinkSpan = new LauncherLinkSpan(activity);

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(userAgreementSpan, indexOne, indexOne + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(launcherLinkSpan, indexTwo, indexTwo + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.titleText.setText("确认提示");
        confirmDialog.contentText.setText(spannableString);
        // Without a LinkMovementMethod the text view would not route taps to the spans, and the
        // two titles would not react.
        confirmDialog.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        confirmDialog.cancelText.setText("退出应用");
        confirmDialog.confirmText.setText("同意并继续");
        confirmDialog.cancelListener = new ExitAppListener(activity);
        confirmDialog.confirmListener = new DialogClickListener3(0, activity);
        confirmDialog.show();
    }
}
