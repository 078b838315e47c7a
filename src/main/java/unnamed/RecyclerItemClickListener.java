/*
 * One click listener shared by many list adapters. kind decides which adapter or view holder
 * target is and what data holds, and onClick casts both accordingly. Most kinds pass the item and
 * its position to the adapter's selection callback when one is set. Others call specific handlers
 * such as a reject dialog, a confirm dialog or a reserve-bill handler, and the default kind
 * updates goods quantities in place. A kind that does not match the actual types fails with
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.call.settlement.SettlementRecord;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.club.PendingOrderInfo;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawRecord;
import com.garvono.shop.share.bean.im.SystemMsg;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.ReserveBillVO;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.im.ConversationListAdapter;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

public final class RecyclerItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 9 have their own cases, and every other value
     * falls to the goods-selection default.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final int position;

    public RecyclerItemClickListener(int position, int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    /**
     * Same fields as the other constructor in a different argument order, with target typed as a
     * RecyclerView adapter.
     */
    public RecyclerItemClickListener(RecyclerView.Adapter adapter, int position, Object data, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppointmentListAdapter adapter = (AppointmentListAdapter) target;
                AppointInfo info = (AppointInfo) data;
                // Kind 0 ignores position and casts the callback to AppointItemListener to open
                // its reject dialog for this appointment.
                ItemSelectListener listener = adapter.itemCallback;
                if (listener != null) {
                    ((AppointItemListener) listener).showRejectDialog(info);
                    return;
                }
                return;
            case 1:
                SettlementAdapter settlementAdapter = (SettlementAdapter) target;
                SettlementRecord record = (SettlementRecord) data;
                // Kinds 1, 2, 4, 7, 8 and 9 share this shape: position and item are forwarded only
                // when a callback is set, otherwise the click does nothing.
                ItemSelectListener callback = settlementAdapter.itemCallback;
                if (callback != null) {
                    callback.onItemSelected(position, record);
                    return;
                }
                return;
            case 2:
                BaseRecyclerAdapter walletRecordAdapter = (WalletRecordAdapter) target;
                WalletWithdrawRecord withdrawRecord = (WalletWithdrawRecord) data;
                ItemSelectListener recordListener = walletRecordAdapter.itemCallback;
                if (recordListener != null) {
                    recordListener.onItemSelected(position, withdrawRecord);
                    return;
                }
                return;
            case 3:
                ConversationListAdapter.SystemViewHolder holder = (ConversationListAdapter.SystemViewHolder) target;
                SystemMsg msg = (SystemMsg) data;
                ConversationListAdapter conversationAdapter = holder.outer;
                // Kind 3 resets the unread count and refreshes only that row before notifying the
                // listener; with no listener, not even the count changes.
                if (conversationAdapter.systemClickListener != null) {
                    msg.setUnreadMessageCount(0);
                    conversationAdapter.notifyItemChanged(position);
                    conversationAdapter.systemClickListener.onSystemClick(msg);
                    return;
                }
                return;
            case 4:
                BannerAdapter bannerAdapter = (BannerAdapter) target;
                BannerInfo bannerInfo = (BannerInfo) data;
                ItemSelectListener bannerListener = bannerAdapter.listener;
                if (bannerListener != null) {
                    bannerListener.onItemSelected(position, bannerInfo);
                    return;
                }
                return;
            case 5:
                PendingOrderAdapter pendingOrderAdapter = (PendingOrderAdapter) target;
                PendingOrderInfo pendingOrder = (PendingOrderInfo) data;
                PendingOrderPresenter pendingOrderPresenter = pendingOrderAdapter.presenter;
                if (pendingOrderPresenter != null) {
                    // Position 19 opens confirm dialog type 4 and any other position type 2, both
                    // for this order's id.
                    if (position == 19) {
                        pendingOrderPresenter.showConfirmDialog(4, pendingOrder.getUserOrderId());
                        return;
                    } else {
                        pendingOrderPresenter.showConfirmDialog(2, pendingOrder.getUserOrderId());
                        return;
                    }
                }
                return;
            case 6:
                ReserveBillAdapter reserveBillAdapter = (ReserveBillAdapter) target;
                ReserveBillVO vo = (ReserveBillVO) data;
                ItemSelectListener reserveListener = reserveBillAdapter.roomCallbacks;
                // Kind 6 casts the room callback to BookRoomListener and passes the bill without a
                // position.
                if (reserveListener != null) {
                    ((BookRoomListener) reserveListener).onReserveBillLoaded(vo);
                    return;
                }
                return;
            case 7:
                BaseRecyclerAdapter bookRoomAdapter = (BookRoomAdapter) target;
                BookRoomInfo bookRoomInfo = (BookRoomInfo) data;
                ItemSelectListener bookRoomListener = bookRoomAdapter.itemCallback;
                if (bookRoomListener != null) {
                    bookRoomListener.onItemSelected(position, bookRoomInfo);
                    return;
                }
                return;
            case 8:
                HandAdapter handAdapter = (HandAdapter) target;
                HandInfo handInfo = (HandInfo) data;
                ItemSelectListener<HandInfo> itemSelectListener = handAdapter.listener;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position, handInfo);
                    return;
                }
                return;
            case 9:
                RoomStatusAdapter3 roomStatusAdapter = (RoomStatusAdapter3) target;
                RpRoomStatus status = (RpRoomStatus) data;
                ItemSelectListener<RpRoomStatus> statusCallback = roomStatusAdapter.statusCallback;
                if (statusCallback != null) {
                    statusCallback.onItemSelected(position, status);
                    return;
                }
                return;
            default:
                GoodsSelectAdapter2 goodsSelectAdapter = (GoodsSelectAdapter2) target;
                GoodsInfo goodsInfo = (GoodsInfo) data;
                // getClass() throws NullPointerException if target is null.
                goodsSelectAdapter.getClass();
                // The tapped goods gains one, and every goods in either list with a different id
                // is reset to 0. For example, with A at 2 and B at 1, tapping B leaves A at 0 and
                // B at 2.
                goodsInfo.setNum(goodsInfo.getNum() + 1);
                long goodsId = goodsInfo.getGoodsId();
                for (int i = 0; i < goodsSelectAdapter.goodsList.size(); i++) {
                    if (goodsSelectAdapter.goodsList.get(i).getGoodsId() != goodsId) {
                        goodsSelectAdapter.goodsList.get(i).setNum(0);
                    }
                }
                for (int i = 0; i < goodsSelectAdapter.selectedList.size(); i++) {
                    if (goodsSelectAdapter.selectedList.get(i).getGoodsId() != goodsId) {
                        goodsSelectAdapter.selectedList.get(i).setNum(0);
                    }
                }
                // The whole list is redrawn because any row may have changed; then the presenter,
                // if set, receives the tapped goods.
                goodsSelectAdapter.notifyDataSetChanged();
                GoodsEditPresenter goodsEditPresenter = goodsSelectAdapter.selectListener;
                if (goodsEditPresenter != null) {
                    goodsEditPresenter.setGoodsInfo(goodsInfo);
                    return;
                }
                return;
        }
    }
}
