/*
 * View contract for a pending-order screen: loading and refresh indicators, list clearing, page
 * count, census figures, an empty state, and a page of orders with a refresh flag.
 */
package unnamed;

import com.garvono.shop.share.bean.club.PendingOrderCensus;
import com.garvono.shop.share.bean.club.PendingOrderInfo;

import java.util.List;

public interface PendingOrderView extends BaseView {
  void clearList();

  int getPageCount();

  void hideLoading();

  void setRefreshing(boolean refreshing);

  void showCensus(PendingOrderCensus pendingOrderCensus);

  void showLoading();

  void showNoData();

  void showPendingOrders(List<PendingOrderInfo> orderInfos, boolean refresh);
}
