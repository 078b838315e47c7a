/*
 * View contract for a statement screen: count, load state and page size, plus one item's detail
 * with its pay order.
 */
package unnamed;

import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.statement.StatementItemInfo;

public interface StatementView extends BaseView {
    int getCount();

    int getLoadState();

    int getPageSize();

    void showItemDetail(StatementItemInfo statementItemInfo, PayOrderInfo payOrderInfo, boolean load);
}
