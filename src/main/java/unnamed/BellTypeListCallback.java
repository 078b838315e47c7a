/*
 * Handles the response to the statement service presenter's bell-type request. On success it hides
 * loading, turns every UpperBellType in the page into a BottomListData holding the name, the id as
 * text and the code, keeping the page's order, and hands the list to the view. On failure it hides
 * loading, logs the message under the presenter's tag and shows that message as a toast.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.UpperBellType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BellTypeListCallback extends HttpObserver {
    public BellTypeListCallback(StatementServicePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object content) {
        RpBasePage bellTypes = (RpBasePage) content;
        this.presenter.view.hideLoading();
        ArrayList items = new ArrayList();
        Iterator iterator = bellTypes.getList().iterator();

        while (iterator.hasNext()) {
            UpperBellType it = (UpperBellType) iterator.next();
            items.add(new BottomListData(it.getName(), String.valueOf(it.getId()), it.getCode()));
        }

        this.presenter.view.onServiceItemsLoaded(items);
    }

    @Override
    public final void onFailure(ServerException e) {
        this.presenter.view.hideLoading();
        Logger2.log(Log.INFO, this.presenter.tag, e.getMessage());
        this.presenter.view.showToast(e.getMessage());
    }

    public final StatementServicePresenter presenter;
}
