/*
 * Runnable whose kind picks one deferred UI action and how target is cast, so kind and the
 * target's actual type must match or the cast throws.
 */
package unnamed;

import android.util.Log;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;

public final class DispatchTask2 implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchTask2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.kind;
        Object obj = this.target;
        switch (type) {
            case 0:
                com.netease.nimlib.push.net.lbs.c.a((com.netease.nimlib.push.net.lbs.c) obj);
                break;
            case 1:
                AppointFragment appointFragment = (AppointFragment) obj;
                Logger2.log(Log.ERROR, appointFragment.simpleName, "请求接口过滤 ===>>");
                appointFragment.loadData(true);
                break;
            // Kind 2 simulates a tap on allContainer, which runs whatever click listener it has.
            case 2:
                ((CouponPayRecordActivity) obj).allContainer.performClick();
                break;
            // Kind 3 loads chat messages through the presenter's model, and ChatHistoryCallback
            // receives the result for that same presenter.
            case 3:
                ChatPresenter chatPresenter = (ChatPresenter) obj;
                ((ChatModel) chatPresenter.model).loadMessages(new ChatHistoryCallback(chatPresenter));
                break;
            // Any kind other than 0 to 3 shows the soft keyboard for the remark dialog's input
            // field.
            default:
                RemarkDialog2 remarkDialog2 = (RemarkDialog2) obj;
                remarkDialog2.getInputMethodManager().showSoftInput(remarkDialog2.input, 0);
                break;
        }
    }
}
