/*
 * The reply to the remark save. It refreshes the member through presenter.searchMember with the
 * view's current input text.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * After the remark name is saved the member is looked up again, so the new name shows.
 */
public final class RemarkCallback extends HttpObserver {
    public final MemberPayPresenter presenter;

    public RemarkCallback(MemberPayPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        // The search uses whatever text the input holds now, so the refresh finds the member only
        // while the input still holds that member's query.
        presenter.searchMember(presenter.view.getInputText());
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
