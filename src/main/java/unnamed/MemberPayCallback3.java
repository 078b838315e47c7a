/*
 * Handles the reply to a member payment update. The loading state is dismissed on both outcomes,
 * and failures are shown through the activity. On success the response body is ignored: the
 * description shows the amount text captured at construction, and then the remark view is
 * refreshed.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.member.MemberPayActivity;

public final class MemberPayCallback3 extends HttpObserver {
    public final MemberPayActivity activity;
    public final String amountText;

    public MemberPayCallback3(MemberPayActivity memberPayActivity, String amountText) {
        super(0);
        this.activity = memberPayActivity;
        this.amountText = amountText;
    }

    @Override
    public void onFailure(ServerException e) {
        this.activity.dismissLoading();
        this.activity.showError(e);
    }

    @Override
    public void onSuccess2(Object object) {
        this.activity.dismissLoading();
        this.activity.descriptionText.setText(this.amountText);
        this.activity.refreshRemarkView();
    }
}
