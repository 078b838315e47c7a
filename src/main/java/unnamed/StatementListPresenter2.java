/*
 * Loads a statement summary and paged statement records for a DateRange2 and pushes them to
 * StatementView2. loadSummary creates the range in query, so it must run before loadStatementPage,
 * which reads query.start and query.end. Page 1 replaces items and later pages append to it, and
 * every page response updates the view's buttons from the totals.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.bean.statement.StatementSummaryData;

import java.util.ArrayList;
import java.util.List;

public final class StatementListPresenter2 extends BasePresenter4<StatementView2, Object> {
    /**
     * Null until page 1 succeeds; later pages add to this same list.
     */
    public List<StatementItemInfo> items;
    public DateRange2 query;
    /**
     * Last page loaded successfully; failures leave it unchanged.
     */
    public int currentPage = 1;
    public int firstPage = 1;

    public StatementListPresenter2(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {

    }

    public final void loadStatementPage(final int pageNo) {
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).getStatementPage(pageNo, 9999,
                firstPage, query.start, query.end);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {

            @Override
            public final void onFailure(ServerException serverException) {
                Logger2.println(Log.INFO, StatementListPresenter2.this.tag, serverException.getMessage());
                view.showMessage(serverException.getMessage());
                // The first flag is true only when no records are loaded yet.
                view.setButtonsEnabled(items == null || items.size() == 0, true, true);
            }

            @Override
            public final void onSuccess2(Object o) {
                RpBasePage result = (RpBasePage) o;
                List<StatementItemInfo> records = result.getRecords();
                if (records == null) {
                    records = new ArrayList<>();
                }
                if (pageNo == 1) {
                    items = records;
                } else {
                    // Requires page 1 to have loaded first, otherwise items is still null.
                    items.addAll(records);
                }
                currentPage = pageNo;
                view.showList(-1, items);
                // Example: total 25 over 3 pages gives (false, true, false) for page 2 and (false,
                // false, false) for page 3; total 0 gives (true, false, false).
                view.setButtonsEnabled(result.getTotal() == 0, !(result.getTotal() == 0 || result.getTotalPages() == currentPage), false);

            }
        });
    }

    public final void loadSummary() {
        // A new range replaces the earlier one, and later page requests use it.
        query = new DateRange2();
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).getStatementSummary(
                query.start, query.end);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {

            @Override
            public final void onFailure(ServerException serverException) {
                Logger2.println(Log.INFO, StatementListPresenter2.this.tag, serverException.getMessage());
                view.showMessage(serverException.getMessage());
                // On failure an empty summary is still shown with the formatted range, so the
                // range label appears either way.
                view.showSummary(new StatementSummaryData(), query.formatWith("MM-dd HH:mm"));

            }

            @Override
            public final void onSuccess2(Object o) {
                StatementSummaryData result = (StatementSummaryData) o;
                view.showSummary(result, query.formatWith("MM-dd HH:mm"));
            }
        });
    }


}
