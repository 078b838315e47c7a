package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;

public final class PageListPresenter extends BasePresenter4<ActivityManageView2, Object>{
	public PageListPresenter(Context context) {
		super(context);
	}

	/**
	 * Requests page i with a fixed page size of 20, filtered by search; BasePageCallback handles
	 * the reply.
	 */
	public final void loadPage(int i, String search) {
		final HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityManagePage(search, i, 20);
		HttpEngine.getInstance().request(request, new BasePageCallback(this));
	}
}
