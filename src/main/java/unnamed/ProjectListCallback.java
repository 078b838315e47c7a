/*
 * Handles a project-list response for EmployeeEditPresenter. It registers the subscription with
 * the presenter and routes failures to the presenter's static error handler. On success it shows
 * the projects and rebuilds the presenter's serviceProjects from them.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProjectListCallback extends HttpObserver {
	public final EmployeeEditPresenter presenter;
	@Override
	public final void onSubscribeDirect(Disposable disposable) {
		this.presenter.addDisposable(disposable);
	}
	@Override
	public final void onFailure(ServerException e) {
		EmployeeEditPresenter.handleError(this.presenter, e);
	}

	@Override
	public final void onSuccess2(Object result) {
		List projects = (List)result;
		// A null result is ignored, leaving both the view and serviceProjects unchanged.
		if (projects != null) {
			EmployeeEditPresenter presenter = this.presenter;
			presenter.view.showProjects(projects);
			ArrayList services = presenter.serviceProjects;
			// Clearing first makes each response replace the list rather than append to it. For
			// example, projects holding 2 service items and a null list leave exactly 2 items.
			services.clear();
			Iterator service = projects.iterator();
			while(service.hasNext()) {
				ProjectInfo project = (ProjectInfo)service.next();
				List serviceItems = project.getServiceItemList();
				if (serviceItems != null) {
					services.addAll(serviceItems);
				}
			}
		}
	}

	public ProjectListCallback(final EmployeeEditPresenter presenter) {
		super(0);
		this.presenter = presenter;
	}

}
