/*
 * Permission result for one activity list item. On grant, the fragment's presenter submits a share
 * record of type 1 with the item's activity id and trigger code. On denial, a toast says
 * file-write permission is needed.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityManageList;

public final class ActivityManageClickHandler implements PermissionCallback {
	public final ActivityListFragment presenter;
	public final ActivityManageList list;

	public ActivityManageClickHandler(ActivityListFragment presenter, ActivityManageList list) {
		this.presenter = presenter;
		this.list = list;
	}

	@Override
	public final void onGranted() {
		((ShareActivityPresenter) presenter.presenter).submitShareRecord(1, list.getActivityId(), list.getTriggerCode());
	}

	@Override
	public final void onDenied() {
		presenter.showToast("需要授权允许写入文件，否则无法正常使用该功能");
	}
}
