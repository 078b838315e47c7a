/*
 * Single click listener shared by several adapters. The constructor records the target adapter,
 * the row position, the row's data object and a kind code. On a click, the kind chooses which
 * adapter and data type to cast to and which of that adapter's listeners to call. Kinds 0 to 6
 * each name one adapter, and every other value falls to the room-list toggle. The kind must match
 * the adapter and payload passed in, or the casts throw ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.control.OrderInfo;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 6 are handled explicitly and anything else reaches the
     * default.
     */
    public final int kind;

    public final RecyclerView.Adapter target;
    public final Object payload;
    public final int position;

    public ClickDispatcher2(RecyclerView.Adapter target, int position, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    /**
     * Sets the same four fields as the other constructor; only the order of the position and
     * payload arguments differs.
     */
    public ClickDispatcher2(RecyclerView.Adapter target, Object payload, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SmsUserInfo userInfo = (SmsUserInfo) payload;
                SmsReceiveUserAdapter smsReceiveAdapter = (SmsReceiveUserAdapter) target;
                if (smsReceiveAdapter.userClickListener != null) {
                    smsReceiveAdapter.userClickListener.onItemSelected(position, userInfo);
                }
                break;
            case 1:
                SmsTemplate smsTemplate = (SmsTemplate) payload;
                TemplateAdapter templateAdapter = (TemplateAdapter) target;
                // Single choice: only the template whose id equals the clicked one is marked
                // selected, and all others are cleared. For example, with ids 1, 2, 3, clicking 2
                // leaves only 2 selected; then every row is redrawn.
                if (templateAdapter.records != null && !templateAdapter.records.isEmpty()) {
                    for (SmsTemplate record : templateAdapter.records) {
                        if (record.getId() == smsTemplate.getId()) {
                            record.setSelect(true);
                        } else {
                            record.setSelect(false);
                        }
                    }
                    templateAdapter.notifyDataSetChanged();
                }
                // Runs even when the records list is null or empty.
                if (templateAdapter.itemListener != null) {
                    templateAdapter.itemListener.onItemSelected(position, smsTemplate);
                }
                break;
            case 2:
                CouponVerifyAdapter adapter = (CouponVerifyAdapter) target;
                CouponVerifyRecord couponVerifyRecord = (CouponVerifyRecord) payload;
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(position, couponVerifyRecord);
                }
                break;
            case 3:
                OrderListAdapter orderListAdapter = (OrderListAdapter) target;
                OrderInfo orderInfo = (OrderInfo) payload;

                // When the list is not checkable, a click changes nothing and no callback fires.
                if (orderListAdapter.checkable) {
                    // Flips the order's selection and redraws only this row before notifying the
                    // callback.
                    orderInfo.setSelect(!orderInfo.isSelect());
                    orderListAdapter.notifyItemChanged(position);
                    if (orderListAdapter.itemCallback != null) {
                        orderListAdapter.itemCallback.onItemSelected(position, orderInfo);
                    }
                }
                break;
            case 4:
                TechOnlineInfo techOnlineInfo = (TechOnlineInfo) payload;
                TechOnlineAdapter techOnlineAdapter = (TechOnlineAdapter) target;
                if (techOnlineAdapter.clickListener != null) {
                    techOnlineAdapter.clickListener.onItemSelected(position, techOnlineInfo);
                }
                break;
            case 5:
                String string = (String) payload;
                StringListAdapter stringListAdapter = (StringListAdapter) target;
                // Records the clicked row first. The full redraw afterwards refreshes both the old
                // and the new highlighted rows.
                stringListAdapter.selectedPosition = position;
                if (stringListAdapter.listener != null) {
                    stringListAdapter.listener.onItemSelected(position, string);
                }
                stringListAdapter.notifyDataSetChanged();
                break;
            case 6:
                BookRoomInfo bookRoomInfo = (BookRoomInfo) payload;
                // The adapter is held through its base type; only the itemCallback field is read
                // from it.
                BaseRecyclerAdapter bookRoomAdapter = (BookRoomAdapter) target;
                ItemSelectListener itemCallback = bookRoomAdapter.itemCallback;
                if (itemCallback != null) {
                    itemCallback.onItemSelected(position, bookRoomInfo);
                }
                break;
            default:
                // Any kind other than 0 to 6 toggles the room's selection and redraws its row even
                // when no listener is set; roomStatusSource is notified only if present.
                RpRoomStatus roomStatus = (RpRoomStatus) payload;
                RoomListAdapter roomListAdapter = (RoomListAdapter) target;
                roomStatus.setSelect(!roomStatus.isSelect());
                roomListAdapter.notifyItemChanged(position);
                if (roomListAdapter.roomStatusSource != null) {
                    roomListAdapter.roomStatusSource.onItemSelected(position, roomStatus);
                }
                break;
        }
    }

}
