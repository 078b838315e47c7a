/*
 * Callbacks for a statement screen: enable buttons by list state, show a period summary and show a
 * flagged list.
 */
package unnamed;

import com.garvono.shop.share.bean.statement.StatementSummaryData;

import java.util.List;

public interface StatementView2 extends BaseView{
    void setButtonsEnabled(boolean isEmpty,boolean hasMore,boolean isError);
    void showSummary(StatementSummaryData data,String period);
    void showList(int flag,List list);
}
