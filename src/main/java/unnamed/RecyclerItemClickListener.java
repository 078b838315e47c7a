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

/**
 * One click listener shared by several lists. kind picks the cast applied to target and data, so
 * kind must match the objects passed in or the click throws ClassCastException.
 */
public final class RecyclerItemClickListener implements View.OnClickListener {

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
     * The argument order differs from the other constructor: position comes first there, here it
     * follows the adapter, and kind is last.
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
                ItemSelectListener listener = adapter.itemCallback;
                if (listener != null) {
                    ((AppointItemListener) listener).showRejectDialog(info);
                    return;
                }
                return;
            case 1:
                SettlementAdapter adapter1 = (SettlementAdapter) target;
                SettlementRecord record = (SettlementRecord) data;
                ItemSelectListener callback = adapter1.itemCallback;
                if (callback != null) {
                    callback.onItemSelected(position, record);
                    return;
                }
                return;
            case 2:
                BaseRecyclerAdapter adapter2 = (WalletRecordAdapter) target;
                WalletWithdrawRecord record2 = (WalletWithdrawRecord) data;
                ItemSelectListener listener2 = adapter2.itemCallback;
                if (listener2 != null) {
                    listener2.onItemSelected(position, record2);
                    return;
                }
                return;
            case 3:
                // For kind 3 the target is a view holder, not an adapter; the adapter is reached
                // through its outer field.
                ConversationListAdapter.SystemViewHolder holder = (ConversationListAdapter.SystemViewHolder) target;
                SystemMsg msg = (SystemMsg) data;
                ConversationListAdapter adapter3 = holder.outer;
                if (adapter3.systemClickListener != null) {
                    // The unread count is cleared and the row redrawn before the callback runs, so
                    // the callback sees the message already marked read.
                    msg.setUnreadMessageCount(0);
                    adapter3.notifyItemChanged(position);
                    adapter3.systemClickListener.onSystemClick(msg);
                    return;
                }
                return;
            case 4:
                BannerAdapter adapter4 = (BannerAdapter) target;
                BannerInfo info2 = (BannerInfo) data;
                ItemSelectListener listener4 = adapter4.listener;
                if (listener4 != null) {
                    listener4.onItemSelected(position, info2);
                    return;
                }
                return;
            case 5:
                PendingOrderAdapter adapter5 = (PendingOrderAdapter) target;
                PendingOrderInfo info3 = (PendingOrderInfo) data;
                PendingOrderPresenter listener5 = adapter5.presenter;
                if (listener5 != null) {
                    // Here position is compared with a fixed value instead of being used as a row
                    // index; it only chooses the first argument of showConfirmDialog.
                    if (position == 19) {
                        listener5.showConfirmDialog(4, info3.getUserOrderId());
                        return;
                    } else {
                        listener5.showConfirmDialog(2, info3.getUserOrderId());
                        return;
                    }
                }
                return;
            case 6:
                ReserveBillAdapter adapter6 = (ReserveBillAdapter) target;
                ReserveBillVO vo = (ReserveBillVO) data;
                ItemSelectListener listener6 = adapter6.roomCallbacks;
                if (listener6 != null) {
                    ((BookRoomListener) listener6).onReserveBillLoaded(vo);
                    return;
                }
                return;
            case 7:
                BaseRecyclerAdapter adapter7 = (BookRoomAdapter) target;
                BookRoomInfo info4 = (BookRoomInfo) data;
                ItemSelectListener listener7 = adapter7.itemCallback;
                if (listener7 != null) {
                    listener7.onItemSelected(position, info4);
                    return;
                }
                return;
            case 8:
                HandAdapter adapter8 = (HandAdapter) target;
                HandInfo info5 = (HandInfo) data;
                ItemSelectListener<HandInfo> itemSelectListener = adapter8.listener;
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position, info5);
                    return;
                }
                return;
            case 9:
                RoomStatusAdapter3 adapter9 = (RoomStatusAdapter3) target;
                RpRoomStatus status = (RpRoomStatus) data;
                ItemSelectListener<RpRoomStatus> statusCallback = adapter9.statusCallback;
                if (statusCallback != null) {
                    statusCallback.onItemSelected(position, status);
                    return;
                }
                return;
            // Any kind other than 0 to 9 is handled as a goods selection.
            default:
                GoodsSelectAdapter2 adapter10 = (GoodsSelectAdapter2) target;
                GoodsInfo info6 = (GoodsInfo) data;
                adapter10.getClass();
                // The clicked item's count goes up, and every entry in both lists with another
                // goodsId is reset to zero. Example: A has 2 and B has 1; a click on B leaves A at
                // 0 and B at 2.
                info6.setNum(info6.getNum() + 1);
                long goodsId = info6.getGoodsId();
                for (int i = 0; i < adapter10.goodsList.size(); i++) {
                    if (adapter10.goodsList.get(i).getGoodsId() != goodsId) {
                        adapter10.goodsList.get(i).setNum(0);
                    }
                }
                for (int i2 = 0; i2 < adapter10.selectedList.size(); i2++) {
                    if (adapter10.selectedList.get(i2).getGoodsId() != goodsId) {
                        adapter10.selectedList.get(i2).setNum(0);
                    }
                }
                // This is a full refresh because any row's count may have changed.
                adapter10.notifyDataSetChanged();
                GoodsEditPresenter listener8 = adapter10.selectListener;
                if (listener8 != null) {
                    listener8.setGoodsInfo(info6);
                    return;
                }
                return;
        }
    }
}
