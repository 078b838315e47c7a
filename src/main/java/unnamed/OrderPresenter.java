/*
 * Fetches the checkout list for the room in roomStatus and splits it into open orders and bills.
 * reloadOrders passes the combined list to the view and then calls submitSelected, so the shown
 * total and the payment switch always follow the latest load. roomStatus must be set before
 * onStart, or nothing is requested. Each request's Disposable is handed to addDisposable.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.order.CheckoutList;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter of a room's check-out: the room's open orders and its bills. consumerDetails are the
 * picked bills that a payment takes; orderStatus is 0 when they come to nothing, so only 完成收款
 * is offered.
 */
public final class OrderPresenter extends BasePresenter4<RoomView, Object> {
    public RpRoomStatus roomStatus;
    /**
     * bills holds every bill from the last load, and consumerDetails is the picked subset that
     * submitSelected rebuilds from it.
     */
    public final ArrayList<ConsumerDetail> bills = new ArrayList<>();
    public final ArrayList<ConsumerDetail> consumerDetails = new ArrayList<>();
    public int orderStatus;
    public BottomListDialog<BottomListData> payDialog;
    public final List<BottomListData> payOptions = Arrays.asList(
            new BottomListData("继续支付", "continue"), new BottomListData("取消订单", "cancel"));

    public OrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        reloadOrders();
    }

    @Override
    public final void onDestroy() {
        reloadOrders();
    }

    public final void reloadOrders() {
        // Without a room there is no id to ask for, so the call is skipped and the view's loading
        // state is left unchanged.
        if (roomStatus == null) {
            return;
        }
        view.setLoading(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getCheckoutList(roomStatus.getRoomId());
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSubscribeDirect(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess2(Object data) {
                CheckoutList list = (CheckoutList) data;
                view.setLoading(false);
                // Open orders come first and bills after them, so the view receives one mixed list
                // of two item types.
                ArrayList<Object> items = new ArrayList<>();
                // bills is emptied even when the response carries no bill list, so a selection
                // from an earlier load cannot be paid.
                bills.clear();
                if (list != null && list.getUnPaidList() != null) {
                    items.addAll(list.getUnPaidList());
                }
                if (list != null && list.getBillList() != null) {
                    bills.addAll(list.getBillList());
                    items.addAll(bills);
                }
                view.onRoomsLoaded(items);
                // Runs after the view has the new items, so the total is built from this
                // response's bills and their select flags.
                submitSelected();
            }

            @Override
            public void onFailure(ServerException e) {
                view.setLoading(false);
                Logger2.log(Log.INFO, OrderPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }

    /**
     * Takes the picked open bills as the ones to pay, shows their total and allows 结账 when there
     * is at least one.
     */
    public final void submitSelected() {
        consumerDetails.clear();
        // Example: two picked, enabled bills of 1000 and 250 give a total of 1250 and orderStatus
        // 1, while a picked but disabled bill adds nothing.
        int total = 0;
        for (ConsumerDetail bill : bills) {
            if (bill.isEnable() && bill.isSelect()) {
                consumerDetails.add(bill);
                total += bill.getTotalAmount();
            }
        }
        // A selection that sums to zero, including an empty one, gives 0.
        orderStatus = total == 0 ? 0 : 1;
        view.showMessage("¥" + MoneyFormatter.formatMoney(total));
        // This follows the count, not the total: a single picked bill with amount zero turns it on
        // while orderStatus stays 0.
        view.setRefreshing(!consumerDetails.isEmpty());
    }

    /**
     * After an open order is cancelled its bills are free again.
     */
    public final void afterCancel() {
        reloadOrders();
    }
}
