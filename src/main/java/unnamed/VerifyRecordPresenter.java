/*
 * loadRecords keeps the page counter. A refresh resets it to 1 and turns loading on, each success
 * moves it on by one, and a failure leaves it unchanged, so the next call asks for the same page
 * again.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

/**
 * Verify records found by the typed verify code, 20 a page.
 */
public final class VerifyRecordPresenter extends BasePresenter4<CouponVerifyView, Object> {
    public int page = 1;

    public VerifyRecordPresenter(Context context) {
        super(context);
    }

    /**
     * A refresh starts again at page 1 and replaces the list; otherwise the next page is appended.
     */
    public final void loadRecords(boolean refresh) {
        if (refresh) {
            page = 1;
            view.setLoading(true);
        }
        // Requests 20 records for the page, using the verify code the view currently holds; the
        // empty first argument and the two nulls are passed unchanged.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponVerifyPage("", view.getVerifyCode(), page, 20, null, null);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                RpBasePage result = (RpBasePage) o;
                view.setLoading(false);
                view.dismissDialog();
                if (refresh) {
                    // On refresh the records go to showUnverifiedRecords even when the reply is
                    // null; otherwise a null reply shows nothing.
                    view.showUnverifiedRecords(result == null ? null : result.getRecords());
                } else if (result != null) {
                    view.showVerifyRecords(result.getRecords());
                }
                // The counter rises after every success; for example, a refresh loads page 1 and
                // leaves page at 2 for the next load.
                page++;
            }

            @Override
            public final void onFailure(ServerException e) {
                view.setLoading(false);
                view.showError();
                view.showToast(e.getMessage());
            }
        });
    }
}
