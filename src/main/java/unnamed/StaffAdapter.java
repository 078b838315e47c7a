package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CustomerData;
import com.garvono.shop.share.marketing.activities.customer.CustomerDataActivity;

import java.util.ArrayList;

/**
 * Customers brought in per staff member, each with a bar against the largest count.
 */
public final class StaffAdapter extends BaseRecyclerAdapter {
    public final CustomerDataActivity activity;

    public StaffAdapter(CustomerDataActivity activity, ArrayList list) {
        super(R.layout.item_list_seller_custom, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        CustomerData.SellerCustomVOListBean seller = (CustomerData.SellerCustomVOListBean) item;
        int count = seller.getCustomNum() == null ? 0 : seller.getCustomNum();
        ImageLoader2.getInstance().loadAvatar((ImageView) holder.findView(R.id.img_avatar), seller.getAvatarUrl());
        holder.setText2(R.id.seller_name, seller.getSellerName());
        holder.setText2(R.id.tv_custom_num, String.valueOf(count));
        // The bar's width is this seller's share of the largest count.
        android.view.View bar = holder.findView(R.id.item_customer_bg);
        bar.post(() -> {
            android.view.View parent = (android.view.View) bar.getParent();
            if (activity.maxCustomNum > 0 && parent != null) {
                android.view.ViewGroup.LayoutParams params = bar.getLayoutParams();
                params.width = parent.getWidth() * count / activity.maxCustomNum;
                bar.setLayoutParams(params);
            }
        });
    }
}
