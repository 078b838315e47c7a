/*
 * Handles a tech's service projects for EmployeeInfoPresenter. The subscription is registered with
 * the presenter. On success the projects go to the view, and their service items are flattened
 * into presenter.projectSubDataList. Failures go to the presenter's shared error handler.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

/**
 * A tech's service projects for EmployeeInfoPresenter: shown on the screen and kept, flattened to
 * their service items, for the service-project editor.
 */
public final class ServiceListCallback extends HttpObserver {
    public final EmployeeInfoPresenter presenter;

    public ServiceListCallback(EmployeeInfoPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        // Registering the subscription with the presenter ties its disposal to the presenter's own
        // disposables.
        presenter.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException e) {
        EmployeeInfoPresenter.showError(presenter, e);
    }

    @Override
    public final void onSuccess2(Object result) {
        List<ProjectInfo> projects = (List<ProjectInfo>) result;
        // A null result leaves the screen and projectSubDataList unchanged.
        if (projects == null) {
            return;
        }
        presenter.view.showProjects(projects);
        // The list is cleared before refilling, so repeated loads replace the items instead of
        // adding to them. Projects whose service item list is null add nothing.
        presenter.projectSubDataList.clear();
        for (ProjectInfo project : projects) {
            if (project.getServiceItemList() != null) {
                presenter.projectSubDataList.addAll(project.getServiceItemList());
            }
        }
    }
}
