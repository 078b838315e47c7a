/*
 * onStart loads page 1 and refresh asks for page + 1; both go through loadPage, which requests 20
 * techs at a time. Each reply clears techList on page 1 or appends to it, then records page. It
 * then hands the whole list to the view and calls setOptions.
 */
package unnamed;

import android.content.Context;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.ServiceTechInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the micro-site's tech picker: loads the techs page by page and keeps the chosen
 * ones, newest first.
 */
public final class TechPresenter extends BasePresenter4<OrderListView, Object> {
    public final List<ServiceTechInfo> techList = new ArrayList<>();
    public final ArrayList<ServiceTechInfo> selectedTechs = new ArrayList<>();
    /**
     * 0 until the first reply; page moves only on success, so after a failed load refresh asks for
     * the same page again.
     */
    public int page = 0;

    public TechPresenter(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        loadPage(1);
    }

    /**
     * Loads the next page.
     */
    public final void refresh() {
        loadPage(page + 1);
    }

    public final void loadPage(int pageNo) {
        // Page size 20 here must match the < 20 test below that marks the last page.
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getTechPage(pageNo, 20, "");
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                RpBasePage result = (RpBasePage) o;
                List<ServiceTechInfo> records = result == null ? null : result.getRecords();
                // Page 1 clears first, so a reload replaces the list instead of doubling it.
                if (pageNo == 1) {
                    techList.clear();
                }
                if (records != null) {
                    techList.addAll(records);
                }
                page = pageNo;
                view.onDataLoaded("", pageNo, techList);
                // First flag: fewer than 20 records, or none, means no more pages; e.g. 13 records
                // on page 3 ends loading.
                view.setOptions(records == null || records.size() < 20, pageNo == 1, false);
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger2.log(Log.ERROR, TechPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
                // On failure the first flag is false, so more pages may still be requested.
                view.setOptions(false, pageNo == 1, false);
            }
        });
    }
}
