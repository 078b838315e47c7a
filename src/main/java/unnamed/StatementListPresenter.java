/*
 * Loads the paged statement list, 20 records per page, with type 1 and a date range rebuilt from
 * DateRange2.fromBaseDate on every fetch. onStart loads the first page. The observer advances
 * pageIndex only on success, replaces or extends statements, pushes the whole list to the view and
 * reports the empty and more-pages states.
 */
package unnamed;

import android.content.Context;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.statement.StatementItemInfo;

import java.util.ArrayList;
import java.util.List;

public final class StatementListPresenter extends BasePresenter4<StatementHistoryView, Object>
{

    public final int type = 1;
    public DateRange2 pageParams;
    public int pageIndex;
    public int pageSize;
    public List<StatementItemInfo> statements;
    public int selectedIndex;

    public StatementListPresenter(Context context)
    {
        super(context);
    }

    @Override
    public final void onStart()
    {
        fetchPage(true);
    }

    /**
     * refresh requests page 1; otherwise the page after pageIndex, so after page 2 has loaded a
     * load-more asks for page 3.
     */
    public final void fetchPage(boolean refresh)
    {
        pageParams = DateRange2.fromBaseDate();
        int page = 1;
        if (!refresh)
        {
            page = 1 + pageIndex;
        }
        ShopApi service = HttpEngine.getInstance().getService(ShopApi.class);
        HttpRequest request = service.getStatementPage(page, 20, type, pageParams.start, pageParams.end);
        // The requested page is captured for the observer because pageIndex changes only on
        // success; a failed load-more therefore asks for the same page again next time.
        final int requestPage = page;
        HttpEngine.getInstance().request(request, new HttpObserver(0) {

            @Override
            public final void onFailure(ServerException e)
            {
                StatementListPresenter presenter = StatementListPresenter.this;
                Logger2.log(Log.INFO, presenter.tag, e.getMessage());
                presenter.view.showToast(e.getMessage());
                StatementHistoryView statementView = presenter.view;
                List<StatementItemInfo> items = presenter.statements;
                // Same argument order as onSuccess2: the empty flag is true only when nothing is
                // loaded yet, then true for more pages, and true in the last slot where success
                // passes false.
                statementView.onStateChanged(items == null || items.size() == 0, true, true);
            }

            @Override
            public final void onSuccess2(Object obj)
            {
                RpBasePage page = (RpBasePage) obj;
                StatementListPresenter presenter = StatementListPresenter.this;
                presenter.pageIndex = requestPage;
                List<StatementItemInfo> records = page.getRecords();
                if (records == null)
                {
                    records = new ArrayList<>();
                }
                // Page 1 replaces the list with the response list object itself, so later pages
                // append into that same list.
                if (presenter.pageIndex == 1)
                {
                    presenter.statements = records;
                } else
                {
                    presenter.statements.addAll(records);
                }
                presenter.view.onItemsLoaded(-1, presenter.statements);
                // Example: total 45 over 3 pages gives hasMore true at page 2 and false at page 3;
                // a total of 0 always gives false.
                boolean hasMore = page.getTotal() != 0 && page.getTotalPages() != presenter.pageIndex;
                presenter.view.onStateChanged(page.getTotal() == 0, hasMore, false);
            }
        });
    }
}
