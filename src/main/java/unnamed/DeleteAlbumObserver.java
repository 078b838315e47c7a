/*
 * Handles the server's reply to an album photo delete for EmployeeInfoPresenter, reporting through
 * the presenter's view.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Result of deleting an album photo of a technician: success reloads the album.
 */
public final class DeleteAlbumObserver extends HttpObserver {
    public final EmployeeInfoPresenter presenter;

    public DeleteAlbumObserver(EmployeeInfoPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object result) {
        // Loading is hidden first on both paths, so the spinner never stays up after a reply.
        presenter.view.hideLoading();
        presenter.view.showToast("删除成功");
        // Reloading fetches the album again, so the deleted photo drops out of the list.
        presenter.loadProjects();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        EmployeeInfoPresenter.showError(presenter, e);
    }
}
