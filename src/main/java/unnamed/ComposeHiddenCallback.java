/*
 * Handles the server's answer to a section show or hide request for ComposeTypePresenter, reaching
 * the screen only through presenter.view.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Reply to showing or hiding a section; either way the sections reload so the switches show the
 * stored state.
 */
public final class ComposeHiddenCallback extends HttpObserver {
    public final ComposeTypePresenter presenter;

    public ComposeHiddenCallback(ComposeTypePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        presenter.view.hideLoading();
        // loadComposes raises the loading indicator again right after it is hidden here, and its
        // own observer hides it once the list arrives.
        presenter.loadComposes();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        presenter.view.showToast(e.getMessage());
        presenter.loadComposes();
    }
}
