/*
 * Callbacks a view implements to receive loaded service items and the service item chosen with its
 * classification name.
 */
package unnamed;

import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;

import java.util.ArrayList;

public interface StatementServiceListener extends BaseView {
    void onServiceItemsLoaded(ArrayList serviceItems);

    void onServiceItemChosen(StatementServiceItemInfo serviceItemInfo, String classificationName);
}
