package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;

public final class ListPagePresenter extends BasePresenter4<ActivityManageView, Object> {
    public ListPagePresenter(Context context) {
        super(context);
    }

    public final void loadPage(int page) {
        // Requests 20 entries per page. The first argument is always "1", and the page number is
        // passed unchanged.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityManagePage("1", page, 20);
        HttpEngine.getInstance().request(request, new ActivityManageCallback(this));
    }
}
