package unnamed;

import java.util.List;

/**
 * onItemsLoaded takes a raw List, so element types are not checked.
 */
public interface StatementHistoryView extends BaseView {

    void onStateChanged(boolean visible, boolean success, boolean error);

    void onItemsLoaded(int code, List data);
}
