/*
 * Handles the reply to a mass-send request from NewMassSendActivity. Success shows a toast, tells
 * the user session about the change, opens the send-record screen at index 1 and closes the
 * sender. Failure only dismisses loading and logs the error.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.pool.MassSendRecordActivity;
import com.garvono.shop.share.customer.pool.NewMassSendActivity;

public final class MassSendCallback extends HttpObserver
{

    public final NewMassSendActivity activity;

    public MassSendCallback(NewMassSendActivity newmasssendactivity)
    {
        super(0);
        activity = newmasssendactivity;
    }

    @Override
    public final void onFailure(ServerException serverexception)
    {
        BaseActivity2 base = activity;
        base.dismissLoading();
        String s = serverexception.getMessage();
        // The error is logged with its exception, but nothing is shown to the user.
        Logger2.log(Log.ERROR, base.tag, s, serverexception);
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        NewMassSendActivity newmasssendactivity = activity;
        newmasssendactivity.dismissLoading();
        ToastUtils.showToast("\u53D1\u9001\u6210\u529F");
        // Notifies session listeners so other screens can refresh after the send.
        UserSession.getInstance().notifyChanged();
        Intent intent = new Intent(newmasssendactivity, MassSendRecordActivity.class);
        // Opens the record screen at index 1.
        intent.putExtra("index", 1);
        AppUtils.startActivityAnimated(newmasssendactivity, intent);
        newmasssendactivity.finish();
        // The sender finishes with no exit transition, so only the new screen's animation is seen.
        newmasssendactivity.overridePendingTransition(0, 0);
    }
}
