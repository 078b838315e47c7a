/*
 * Feeds a paged response into a PayOrderPresenter's view. On success it shows the page's list; on
 * failure it logs the server message at INFO under the presenter's tag and displays the same
 * message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

public final class PageListCallback extends HttpObserver {

    public final PayOrderPresenter owner;

    public PageListCallback(PayOrderPresenter presenter) {
        super(0);
        this.owner = presenter;
    }

    @Override
    public final void onFailure(ServerException exception) {
        BasePresenter4 presenter = this.owner;
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
        ((PayOrderView) presenter.view).showMessage(exception.getMessage());
    }

    @Override
    public final void onSuccess2(Object result) {
        // The cast expects an RpBasePage result; any other type throws ClassCastException.
        RpBasePage response = (RpBasePage) result;
        this.owner.view.showList(response.getList());
    }
}
