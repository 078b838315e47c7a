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

/**
 * One click listener shared by several adapters, chosen by kind. The adapter and item must match
 * the kind, or the casts throw ClassCastException.
 */
public final class ItemClickListener2 implements  View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object item;
    public final RecyclerView.Adapter adapter;
    public ItemClickListener2(RecyclerView.Adapter adapter, int position,Object item, int kind) {
        this.kind=kind;
        this.adapter=adapter;
        this.position = position;
        this.item= item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                AppointInfo item0=(AppointInfo)item;
                // Clicks do nothing when no callback is set. The same applies to the other
                // listener checks below.
                if (((AppointmentListAdapter)adapter).itemCallback != null) {
                    ((AppointmentListAdapter)adapter).itemCallback.onItemSelected(position, item0);
                }
                break;
            case 1:
                MarketingInfo item1=(MarketingInfo)item;
                if (((MarketingCouponAdapter)adapter).listener != null) {
                    ((MarketingCouponAdapter)adapter).listener.onItemSelected(position, item1);
                }
                break;
            case 2:
                NewsRecord item2=(NewsRecord)item;
                if (((NewsRecordAdapter)adapter).itemClickListener != null){
                    ((NewsRecordAdapter)adapter).itemClickListener.onItemSelected(position, item2);
                }
                break;
            case 3:
                CallRecord item3=(CallRecord)item;
                if (((CallRecordAdapter)adapter).itemListener != null) {
                    ((CallRecordAdapter)adapter).itemListener.onItemSelected(position, item3);
                }
                break;
            case 4:
                CustomerTag item4=(CustomerTag)item;
                if (((UserTypeTagAdapter)adapter).listener != null) {
                    // The tag adapter's listener must be a MyCustomerActivity.
                    MyCustomerActivity activity = (MyCustomerActivity) ((UserTypeTagAdapter)adapter).listener;
                    UserPoolListActivity.launch(activity, item4.getId(), activity.customerSource);
                }
                break;

            case 5:
                CustomerInfo item5=(CustomerInfo)item;
                CustomerListAdapter2 adapter5=((CustomerListAdapter2)adapter);
                // In multi-select mode, clicks on a row do nothing here.
                if (!adapter5.multiSelect) {
                    // Selection toggles only while checkboxes are shown; the listener is called
                    // either way.
                    if (adapter5.checkboxVisible) {
                        item5.setSelect(!item5.isSelect());
                        adapter5.notifyItemChanged(position);
                    }
                    if (adapter5.itemCallback != null) {
                        adapter5.itemCallback.onItemSelected(position, item5);
                    }
                }
                break;

            case 6:
                ActivityEditListAdapter adapter6=(ActivityEditListAdapter)adapter;
                ActivityManageList listee6 = (ActivityManageList)item;
                if(adapter6.listener != null){
                    ((WebsiteEditActivity) adapter6.listener).onActivityItemClick(listee6);
                }
                break;
            case 7:
                ProjectEditAdapter adapter7=(ProjectEditAdapter)adapter;
                RecommendItem listee7= (RecommendItem)item;
                if(adapter7.listener != null){
                    ((WebsiteEditActivity) adapter7.listener).onEditRecommend(v, listee7);
                }
                break;
            case 8:
                TechSelectAdapter2 adapter8=(TechSelectAdapter2)adapter;
                ServiceTechInfo item8=(ServiceTechInfo)item;
                // Single select: the clicked row is set and all others are cleared. For example, 3
                // rows with a click on 1 gives [false, true, false]. Multi select: only the
                // clicked row toggles.
                for (int i = 0; i < adapter8.items.size(); i++) {
                    if (i == position) {
                        if (!adapter8.multiSelect) {
                            adapter8.items.get(position).setSelect(true);
                            // Skips the clearing below so the clicked row stays selected.
                            continue;
                        } else {
                            adapter8.items.get(position).setSelect(!adapter8.items.get(position).isSelect());
                        }
                    }
                    if (!adapter8.multiSelect) {
                        adapter8.items.get(i).setSelect(false);
                    }
                }
                adapter8.notifyDataSetChanged();
                // The selection callback fires only in multi-select mode.
                if (adapter8.selectionCallback != null && adapter8.multiSelect) {
                    adapter8.selectionCallback.onItemSelected(position, item8);
                }
                break;
            case 9:
                CountSelectAdapter adapter9=(CountSelectAdapter)adapter;
                String item9=(String)item;
                // Set before the callback, so the listener already sees the new selected position.
                adapter9.selectedPosition = position;
                if (adapter9.itemLabels != null) {
                    adapter9.itemLabels.onItemSelected(position, item9);
                }
                adapter9.notifyDataSetChanged();
                break;

            case 10:
                CustomerListAdapter5 adapter10=(CustomerListAdapter5)adapter;
                MyCustomer item10=(MyCustomer)item;
                if(adapter10.itemCallback != null){
                    adapter10.itemCallback.onItemSelected(position, item10);
                }
                break;
            default:
                NumberSelectAdapter adapter11=(NumberSelectAdapter)adapter;
                String item11=(String)item;
                // Positions below disabledCount ignore clicks. For example, disabledCount 2 makes
                // rows 0 and 1 inert.
                if(adapter11.disabledCount > 0 && position < adapter11.disabledCount){
                }else {
                    adapter11.selectedPosition = position;
                    if (adapter11.onItemClickListener != null) {
                        adapter11.onItemClickListener.onItemSelected(position, item11);
                    }
                    adapter11.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Same as the other constructor, with item and position in the opposite order.
     */
    public ItemClickListener2(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind=kind;
        this.adapter=adapter;
        this.item= item;
        this.position = position;
    }
}
