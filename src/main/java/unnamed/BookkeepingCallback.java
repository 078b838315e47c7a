/*
 * Receives the result of the bookkeeping-type request made for a PayPresenter and hands it to that
 * presenter's view. On success it unwraps the BookkeepingType and passes on only its enabled list,
 * and it gives the request's subscription token to the presenter through addRequest.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.statement.BookkeepingType;

public final class BookkeepingCallback extends HttpObserver {
    public final PayPresenter presenter;

    public BookkeepingCallback(PayPresenter payPresenter) {
        super(0);
        this.presenter = payPresenter;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        Logger3.logError(serverException, 6, "bookkeeping dialog");
        // On failure the error is logged and the view is still called, with null in place of a
        // list, so showBookkeepingTypes must accept null.
        this.presenter.view.showBookkeepingTypes(null);
    }

    @Override
    public final void onSubscribeDirect(Disposable requestToken) {
        this.presenter.addRequest(requestToken);
    }

    @Override
    public final void onSuccess2(Object obj) {
        // The result object is cast to BookkeepingType, so this callback only suits requests that
        // produce that type.
        this.presenter.view.showBookkeepingTypes(((BookkeepingType) obj).getEnableList());
    }
}
