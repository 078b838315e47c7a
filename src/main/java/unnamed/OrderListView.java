package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for order lists: loaded data with its keyword and page, list updates, options, and
 * success.
 */
public interface OrderListView extends BaseView {
    void onDataLoaded(String keyword, int curPage, List list);

    void onListLoaded(ArrayList datas);

    void setOptions(boolean isComplete, boolean isReload, boolean isSearch);

    void onSuccess();
}
