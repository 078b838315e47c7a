/*
 * Runs one of five deferred actions chosen by kind, casting the payload to the type that kind
 * expects. Kind 0 passes the payload to a_2.c, and kind 1 requests the unread message count for a
 * CustomerFragment. Kind 2 reloads the coupon count, list and page for a CouponCardActivity, and
 * kind 3 clicks the booking-time view. Any other kind sends message 1221 to the payload's handler.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.netease.nimlib.push.net.a_2;
import com.garvono.shop.share.main.CustomerFragment;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

public final class DeferredAction2 implements Runnable {
  /**
   * Must match the payload's type, or run throws ClassCastException.
   */
  public final int kind;
  public final Object payload;

  public DeferredAction2(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        a_2.c((a_2) this.payload);
        return;
      case 1:
        CustomerFragment fragment = (CustomerFragment) this.payload;
        ShopShareService shopShareService =
                HttpEngine.getInstance().getService(ShopShareService.class);
        HttpRequest unreadMessageCount = shopShareService.getUnreadMessageCount();
        // The result goes to a ConversationCountCallback bound to the fragment.
        HttpEngine.getInstance()
                .request(
                        unreadMessageCount,
                        new ConversationCountCallback(fragment));
        return;
      case 2:
        final CouponCardActivity activity = (CouponCardActivity) this.payload;
        // All three loads read the screen's activityId, page and phone text when run executes, not
        // when the action was built.
        activity.presenter
            .loadCouponCount(activity.activityId, activity.getPhoneText());
        activity.presenter
            .loadCouponList(
                activity.activityId,
                activity.page,
                activity.getPhoneText(),
                activity.selectedType.getCouponType());
        CouponPresenter couponPresenter = activity.presenter;
        long activityId = activity.activityId;
        couponPresenter.loadCouponPage(activity.page, activityId, activity.getPhoneText());
        return;
      case 3:
        ((AddBookRoomActivity) this.payload).binding.tvBookRoomTime.performClick();
        return;
      default:
        ((AccountingSelectTechActivity) this.payload).handler.sendEmptyMessage(1221);
        return;
    }
  }
}
