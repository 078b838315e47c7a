/*
 * One click handler shared by four list adapters. kind decides which classes adapter and item are
 * cast to, and what the tap does, from opening a chat to toggling a row's select flag and
 * reporting it. A kind that doesn't match the adapter's class throws ClassCastException on click.
 * Kinds other than 0, 2, 9 and 10 do nothing.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;

/**
 * Row click of several list adapters: kind picks the adapter class that adapter is cast to.
 */
public final class CouponToggleListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int position;
    public final int kind;

    public CouponToggleListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppointmentListAdapter appointAdapter = (AppointmentListAdapter) adapter;
                // The adapter's itemCallback must be an AppointItemListener; the tapped
                // appointment opens its chat.
                if (appointAdapter.itemCallback != null) {
                    ((AppointItemListener) appointAdapter.itemCallback).openChat((AppointInfo) item);
                }
                break;
            }
            case 2: {
                CustomerListAdapter4 listAdapter = (CustomerListAdapter4) adapter;
                CustomerInfo customer = (CustomerInfo) item;
                // While all rows are selected a single row cannot be toggled.
                if (listAdapter.multiSelect) {
                    return;
                }
                // The flag flips only while check boxes are shown, but the callback below fires in
                // both cases.
                if (listAdapter.showCheckBox) {
                    customer.setSelect(!customer.isSelect());
                    listAdapter.notifyItemChanged(position);
                }
                if (listAdapter.itemCallback != null) {
                    listAdapter.itemCallback.onItemSelected(position, customer);
                }
                break;
            }
            case 9: {
                RoomStatusAdapter2 roomAdapter = (RoomStatusAdapter2) adapter;
                RpRoomStatus room = (RpRoomStatus) item;
                // Room rows always toggle; there is no check box condition.
                room.setSelect(!room.isSelect());
                roomAdapter.notifyItemChanged(position);
                if (roomAdapter.itemCallback != null) {
                    roomAdapter.itemCallback.onItemSelected(position, room);
                }
                break;
            }
            case 10: {
                // Checkout rows only report the tap and pass the item on unchanged.
                CheckoutListAdapter checkoutAdapter = (CheckoutListAdapter) adapter;
                if (checkoutAdapter.itemClickListener != null) {
                    checkoutAdapter.itemClickListener.onItemSelected(position, item);
                }
                break;
            }
        }
    }
}
