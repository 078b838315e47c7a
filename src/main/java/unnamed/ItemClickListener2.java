/*
 * Routes a click on a RecyclerView row to a handler chosen by a numeric kind, which decides the
 * adapter class and item class the stored references are cast to. Each branch either forwards the
 * click to that adapter's callback or updates selection state on the adapter and redraws rows.
 * Kinds 0 to 10 each name one adapter class, and every other value is handled as a number-select
 * adapter. Kind, adapter and item must agree, or the casts throw ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.RecommendItem;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.coupon.MarketingInfo;
import com.garvono.shop.share.bean.customer.CallRecord;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.pool.UserTypeTagAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.ActivityEditListAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.ProjectEditAdapter;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;

public final class ItemClickListener2 implements  View.OnClickListener {
    /**
     * Picks the branch in onClick; the adapter and item passed in must be of the classes that
     * branch casts to.
     */
    public final int kind;
    public final int position;
    public final Object item;
    public final RecyclerView.Adapter adapter;
    /**
     * Takes position before item; the constructor at the end takes them in the other order and
     * sets the same fields.
     */
    public ItemClickListener2(RecyclerView.Adapter adapter, int position,Object item, int kind) {
        this.kind=kind;
        this.adapter=adapter;
        this.position = position;
        this.item= item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            // Kinds 0 to 3 and 10 only forward the click to the adapter's callback, and do nothing
            // when that callback is null.
            case 0:
                AppointInfo appointInfo=(AppointInfo)item;
                if (((AppointmentListAdapter)adapter).itemCallback != null) {
                    ((AppointmentListAdapter)adapter).itemCallback.onItemSelected(position, appointInfo);
                }
                break;
            case 1:
                MarketingInfo marketingInfo=(MarketingInfo)item;
                if (((MarketingCouponAdapter)adapter).listener != null) {
                    ((MarketingCouponAdapter)adapter).listener.onItemSelected(position, marketingInfo);
                }
                break;
            case 2:
                NewsRecord newsRecord=(NewsRecord)item;
                if (((NewsRecordAdapter)adapter).itemClickListener != null){
                    ((NewsRecordAdapter)adapter).itemClickListener.onItemSelected(position, newsRecord);
                }
                break;
            case 3:
                CallRecord callRecord=(CallRecord)item;
                if (((CallRecordAdapter)adapter).itemListener != null) {
                    ((CallRecordAdapter)adapter).itemListener.onItemSelected(position, callRecord);
                }
                break;
            case 4:
                CustomerTag customerTag=(CustomerTag)item;
                if (((UserTypeTagAdapter)adapter).listener != null) {
                    // The listener is cast to MyCustomerActivity, whose customerSource is passed
                    // with the tag id to open the pool list.
                    MyCustomerActivity activity = (MyCustomerActivity) ((UserTypeTagAdapter)adapter).listener;
                    UserPoolListActivity.launch(activity, customerTag.getId(), activity.customerSource);
                }
                break;

            case 5:
                CustomerInfo customerInfo=(CustomerInfo)item;
                CustomerListAdapter2 customerListAdapter=((CustomerListAdapter2)adapter);
                // In multi-select mode the click is ignored here; otherwise a visible checkbox
                // toggles the item and redraws just this row before the callback runs.
                if (!customerListAdapter.multiSelect) {
                    if (customerListAdapter.checkboxVisible) {
                        customerInfo.setSelect(!customerInfo.isSelect());
                        customerListAdapter.notifyItemChanged(position);
                    }
                    if (customerListAdapter.itemCallback != null) {
                        customerListAdapter.itemCallback.onItemSelected(position, customerInfo);
                    }
                }
                break;

            case 6:
                ActivityEditListAdapter activityEditListAdapter=(ActivityEditListAdapter)adapter;
                ActivityManageList activityItem = (ActivityManageList)item;
                // Assumes the listener is a WebsiteEditActivity; otherwise the cast throws.
                if(activityEditListAdapter.listener != null){
                    ((WebsiteEditActivity) activityEditListAdapter.listener).onActivityItemClick(activityItem);
                }
                break;
            case 7:
                ProjectEditAdapter projectEditAdapter=(ProjectEditAdapter)adapter;
                RecommendItem recommendItem= (RecommendItem)item;
                // Same cast as kind 6, and the clicked view is passed on as well.
                if(projectEditAdapter.listener != null){
                    ((WebsiteEditActivity) projectEditAdapter.listener).onEditRecommend(v, recommendItem);
                }
                break;
            case 8:
                TechSelectAdapter2 techSelectAdapter=(TechSelectAdapter2)adapter;
                ServiceTechInfo techInfo=(ServiceTechInfo)item;
                // Single-select: the clicked row is set selected and continue skips clearing it,
                // while every other row is cleared; e.g. with 3 rows, a click at 1 gives false,
                // true, false. Multi-select: only the clicked row toggles.
                for (int i = 0; i < techSelectAdapter.items.size(); i++) {
                    if (i == position) {
                        if (!techSelectAdapter.multiSelect) {
                            techSelectAdapter.items.get(position).setSelect(true);
                            continue;
                        } else {
                            techSelectAdapter.items.get(position).setSelect(!techSelectAdapter.items.get(position).isSelect());
                        }
                    }
                    if (!techSelectAdapter.multiSelect) {
                        techSelectAdapter.items.get(i).setSelect(false);
                    }
                }
                // All rows are redrawn because several may have changed; the callback runs only in
                // multi-select mode.
                techSelectAdapter.notifyDataSetChanged();
                if (techSelectAdapter.selectionCallback != null && techSelectAdapter.multiSelect) {
                    techSelectAdapter.selectionCallback.onItemSelected(position, techInfo);
                }
                break;
            case 9:
                CountSelectAdapter countSelectAdapter=(CountSelectAdapter)adapter;
                String label=(String)item;
                // The new position is stored before the callback runs, then every row redraws so
                // both the old and new highlight update.
                countSelectAdapter.selectedPosition = position;
                if (countSelectAdapter.itemLabels != null) {
                    countSelectAdapter.itemLabels.onItemSelected(position, label);
                }
                countSelectAdapter.notifyDataSetChanged();
                break;

            case 10:
                CustomerListAdapter5 myCustomerAdapter=(CustomerListAdapter5)adapter;
                MyCustomer myCustomer=(MyCustomer)item;
                if(myCustomerAdapter.itemCallback != null){
                    myCustomerAdapter.itemCallback.onItemSelected(position, myCustomer);
                }
                break;
            default:
                // Any kind above 10 or below 0 lands here and is handled as a number-select
                // adapter with a String item.
                NumberSelectAdapter numberSelectAdapter=(NumberSelectAdapter)adapter;
                String numberText=(String)item;
                // Positions below disabledCount ignore the click; e.g. with disabledCount 2,
                // positions 0 and 1 do nothing and position 2 is selected.
                if(numberSelectAdapter.disabledCount > 0 && position < numberSelectAdapter.disabledCount){
                }else {
                    numberSelectAdapter.selectedPosition = position;
                    if (numberSelectAdapter.onItemClickListener != null) {
                        numberSelectAdapter.onItemClickListener.onItemSelected(position, numberText);
                    }
                    numberSelectAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public ItemClickListener2(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind=kind;
        this.adapter=adapter;
        this.item= item;
        this.position = position;
    }
}
