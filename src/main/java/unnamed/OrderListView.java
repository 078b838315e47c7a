package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for order lists: loaded data with an unfinished count, list updates, options, and
 * success.
 */
public interface OrderListView extends BaseView {
    void onDataLoaded(String s, int unfinishedCount, List orderInfos);

    void onListLoaded(ArrayList datas);

    void setOptions(boolean options, boolean isLoading, boolean isReal);

    void onSuccess();
}
