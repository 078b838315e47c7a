package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;

public final class PageListPresenter extends BasePresenter4<ActivityManageView2, Object>{
	public PageListPresenter(Context context) {
		super(context);
	}

	/**
	 * Requests the given page with a fixed page size of 20, filtered by search; BasePageCallback handles
	 * the reply.
	 */
	public final void loadPage(int page, String search) {
		final HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityManagePage(search, page, 20);
		HttpEngine.getInstance().request(request, new BasePageCallback(this));
	}
}
