/*
 * Handles a paged member response for MemberPayPresenter: a success passes the page to
 * applyMemberPage, while a failure is logged and shown as a toast.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

// 分页接口请求回调
public final class PageResponseCallback extends HttpObserver<RpBasePage> {

    public final MemberPayPresenter presenter;

    public PageResponseCallback(MemberPayPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException exception) {
        // Status code 70000 first applies a null page, then still logs and shows the toast like
        // any other failure.
        if (exception.statusCode == 70000) {
            MemberPayPresenter.applyMemberPage(presenter, null);
        }
        Logger2.log(Log.INFO, presenter.tag, exception.getLocalizedMessage());
        presenter.view.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(RpBasePage data) {
        MemberPayPresenter.applyMemberPage(presenter, data);
    }
}
