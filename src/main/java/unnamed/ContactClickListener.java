/*
 * One click listener shared by many row adapters. The constructor captures the adapter, the row's
 * item, its position and a kind code, and onClick casts both adapter and item to the types that
 * kind stands for. Kinds 0, 2, 3 and 5 only forward the item. Kinds 10, 12, 14 and 9 may first
 * flip the item's selected flag and redraw the row. Kinds 7 and 8 call editor-screen methods. A
 * kind with no case does nothing, and a kind paired with the wrong adapter or item throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.activity.Banner;
import com.garvono.shop.share.bean.control.CommissionInfo;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.marketing.officialwebsite.edit.ActivityEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.BannerEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

/**
 * Row click of several list adapters: kind picks the adapter class that adapter is cast to, and the
 * row's item and position go to that adapter's listener.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int position;
    /**
     * Chooses the branch in onClick; the caller must pass the adapter and item types that match
     * this value.
     */
    public final int kind;

    public ContactClickListener(Object adapter, Object item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The appointment adapter's callback is cast to AppointItemListener, so any other
                // callback type set there would throw; the tap is reported as an accept.
                AppointmentListAdapter appointAdapter = (AppointmentListAdapter) adapter;
                if (appointAdapter.itemCallback != null) {
                    ((AppointItemListener) appointAdapter.itemCallback).onAccept((AppointInfo) item);
                }
                break;
            }
            case 2: {
                CustomerListAdapter3 listAdapter = (CustomerListAdapter3) adapter;
                if (listAdapter.itemCallback != null) {
                    // Customer rows pass the tapped position along with the customer.
                    listAdapter.itemCallback.onItemSelected(position, (CustomerInfo) item);
                }
                break;
            }
            case 3: {
                CustomerDetailAdapter2 detailAdapter = (CustomerDetailAdapter2) adapter;
                if (detailAdapter.payOrderCallback != null) {
                    // Payment-order rows report through the adapter's payOrderCallback slot.
                    detailAdapter.payOrderCallback.onItemSelected(position, (PayOrderInfo) item);
                }
                break;
            }
            case 5: {
                CustomerListAdapter listAdapter = (CustomerListAdapter) adapter;
                if (listAdapter.itemSelectListener != null) {
                    // Same forwarding as the other customer list, through itemSelectListener.
                    listAdapter.itemSelectListener.onItemSelected(position, (CustomerInfo) item);
                }
                break;
            }
            case 10: {
                // A commission row toggles only while the list is in select mode.
                CommissionListAdapter listAdapter = (CommissionListAdapter) adapter;
                CommissionInfo info = (CommissionInfo) item;
                if (listAdapter.selectable) {
                    // The flag is flipped on the shared item in place, so the adapter's data
                    // already holds the new state when notifyItemChanged redraws only this row; an
                    // unselected row that is tapped becomes selected.
                    info.setSelect(!info.isSelect());
                    listAdapter.notifyItemChanged(position);
                    if (listAdapter.itemCallback != null) {
                        // The callback fires only in select mode and after the flip, so it sees
                        // the new flag.
                        listAdapter.itemCallback.onItemSelected(position, info);
                    }
                }
                break;
            }
            case 12: {
                CustomerDetailAdapter detailAdapter = (CustomerDetailAdapter) adapter;
                ConsumerDetail detail = (ConsumerDetail) item;
                // Only a bill still open (enabled) can be picked or dropped.
                if (detail.isEnable()) {
                    detail.setSelect(!detail.isSelect());
                    detailAdapter.notifyItemChanged(position);
                }
                // Unlike the commission and coupon cases, the listener hears every tap, including
                // a tap on a disabled bill whose flag was left unchanged.
                if (detailAdapter.itemListener != null) {
                    detailAdapter.itemListener.onItemSelected(position, detail);
                }
                break;
            }
            case 14: {
                CheckoutListAdapter checkoutAdapter = (CheckoutListAdapter) adapter;
                ConsumerDetail detail = (ConsumerDetail) item;
                // Same rule as the customer detail case: only enabled bills flip, but the listener
                // is told either way.
                if (detail.isEnable()) {
                    detail.setSelect(!detail.isSelect());
                    checkoutAdapter.notifyItemChanged(position);
                }
                if (checkoutAdapter.itemClickListener != null) {
                    checkoutAdapter.itemClickListener.onItemSelected(position, detail);
                }
                break;
            }
            case 7: {
                // The delete icon of a featured activity in the micro-site editor.
                ActivityEditAdapter editAdapter = (ActivityEditAdapter) adapter;
                // The listener is cast to WebsiteEditActivity, so this works only while that
                // screen is the adapter's listener.
                if (editAdapter.listener != null) {
                    ((WebsiteEditActivity) editAdapter.listener).onActivityItemClick((ActivityManageList) item);
                }
                break;
            }
            case 8: {
                // The delete icon of a banner picture in the micro-site editor.
                BannerEditAdapter bannerAdapter = (BannerEditAdapter) adapter;
                // Same cast as the activity case, here handing the banner to deleteBanner.
                if (bannerAdapter.listener != null) {
                    ((WebsiteEditActivity) bannerAdapter.listener).deleteBanner((Banner) item);
                }
                break;
            }
            case 9: {
                // A verifiable coupon row toggles its selection; a disabled coupon ignores taps.
                CouponVerifyAdapter2 couponAdapter = (CouponVerifyAdapter2) adapter;
                CouponInfoV2 coupon = (CouponInfoV2) item;
                // A disabled coupon neither flips nor notifies, so unlike the bill cases the
                // listener hears only real selection changes.
                if (coupon.isEnable()) {
                    coupon.setSelect(!coupon.isSelect());
                    couponAdapter.notifyItemChanged(position);
                    if (couponAdapter.selectionListener != null) {
                        couponAdapter.selectionListener.onItemSelected(position, coupon);
                    }
                }
                break;
            }
        }
    }
}
