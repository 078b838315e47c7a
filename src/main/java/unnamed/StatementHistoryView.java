package unnamed;

import com.garvono.shop.share.bean.statement.StatementItemInfo;

import java.util.List;

/**
 * View contract of the statement history list.
 */
public interface StatementHistoryView extends BaseView {

    void onStateChanged(boolean visible, boolean success, boolean error);

    void onItemsLoaded(int position, List<StatementItemInfo> data);
}
