package unnamed;

import com.garvono.shop.share.bean.statement.StatementItemInfo;

import java.util.List;

/**
 * View contract of the statement history list.
 */
public interface StatementHistoryView extends BaseView {

    void onStateChanged(boolean isEmpty, boolean hasMore, boolean isError);

    void onItemsLoaded(int position, List<StatementItemInfo> data);
}
