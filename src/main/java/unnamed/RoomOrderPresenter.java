/*
 * Drives the goods ordering screen for one room. onStart reads userId and bookRoomId from the
 * intent and requests category list 3. onActivityResult stores the chosen sellers. submitOrder
 * sends the goods with a positive count as an order of type 2 for roomStatus. roomStatus,
 * categories and selectedGoods are filled by code outside these methods; submitOrder needs
 * roomStatus set and at least one good counted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqIntranetOrder;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of ordering goods for a room: the goods by category (with a "全部" entry), the picked
 * goods and their sellers, and the goods order itself.
 */
public final class RoomOrderPresenter extends BasePresenter4<ProjectCategoryView2, Object> {
    public RpRoomStatus roomStatus;
    public List<ProjectCategoryInfo> categories;
    public final ArrayList<GoodsInfo> selectedGoods = new ArrayList<>();
    /**
     * Null until sellers are picked; submitOrder then gives this same array to every ordered item.
     */
    public long[] sellerIds;
    /**
     * Both ids are 0 when the intent lacks them, and submitOrder sends a 0 as null.
     */
    public long userId;
    public long bookRoomId;

    public RoomOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        userId = getIntent().getLongExtra("userId", 0);
        bookRoomId = getIntent().getLongExtra("bookRoomId", 0);
        view.showMessage("");
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getCategoryList(3);
        HttpEngine.getInstance().request(request, new ProjectCategoryCallback(this));
    }

    /**
     * Sellers picked on AccountingSelectTechActivity (request 10001, result 9898, extra "list").
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, or one without data, is ignored and keeps the sellers picked earlier.
        if (requestCode != 10001 || resultCode != 9898 || data == null) {
            return;
        }
        ArrayList<ServiceTechInfo> techs = data.getParcelableArrayListExtra("list");
        if (techs == null) {
            return;
        }
        // Replaces any earlier choice; picking sellers with serial numbers 5 and 8 stores both
        // tech ids and shows "5、8".
        sellerIds = new long[techs.size()];
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < techs.size(); i++) {
            sellerIds[i] = techs.get(i).getTechId();
            names.append(i == 0 ? "" : "、").append(techs.get(i).getSerialNo());
        }
        view.showSellerName(names.toString());
    }

    /**
     * The goods with a count above zero.
     */
    public final ArrayList<GoodsInfo> collectOrderGoods() {
        ArrayList<GoodsInfo> goods = new ArrayList<>();
        for (GoodsInfo info : selectedGoods) {
            // Goods at zero stay in selectedGoods but are left out of the order and the count.
            if (info.getNum() > 0) {
                goods.add(info);
            }
        }
        return goods;
    }

    /**
     * Counts the picked goods, shows the count, and gives the text after the order button's label,
     * e.g. "(3)", or "" when nothing is picked.
     */
    public final String buildPriceText() {
        int count = 0;
        for (GoodsInfo info : collectOrderGoods()) {
            // Sums quantities, not items: one good at 2 and another at 1 make 3.
            count += info.getNum();
        }
        // The view is told the total even when it is zero.
        view.showStatus(count);
        return count == 0 ? "" : String.format("(%d)", count);
    }

    public final void submitOrder() {
        if (roomStatus == null) {
            view.showToast("房间信息为空，请重新选择房间下单");
            return;
        }
        ArrayList<GoodsInfo> goods = collectOrderGoods();
        if (goods.isEmpty()) {
            view.showToast("请选择商品");
            return;
        }
        for (GoodsInfo info : goods) {
            // Every ordered item gets the same seller ids, or null when no sellers were picked.
            info.setTechIds(sellerIds);
        }
        view.showProgress("下单中...");
        RqIntranetOrder order = new RqIntranetOrder();
        order.setBillId(roomStatus.getBillId());
        order.setRoomId(roomStatus.getRoomId());
        order.setType(2);
        // A zero id is sent as null rather than as 0.
        order.setUserId(userId == 0 ? null : userId);
        order.setReserveId(bookRoomId == 0 ? null : bookRoomId);
        order.setGoodsServiceList(goods);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).createServiceOrder(order);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSubscribeDirect(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess2(Object data) {
                view.dismissLoading();
                // On success the room detail page opens for the same room before this page closes.
                RoomDetailActivity.start(getContext(), roomStatus);
                view.closePage();
            }

            @Override
            public void onFailure(ServerException e) {
                view.dismissLoading();
                // Logged at INFO level under the presenter's tag, then shown to the user.
                Logger2.log(Log.INFO, RoomOrderPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
