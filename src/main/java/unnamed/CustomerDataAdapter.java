/*
 * Binds each seller entry to a row of the item_list_seller_custom layout. It sets the seller name,
 * loads the avatar through ImageLoader2 and writes the customer count as text. It then posts a
 * CustomerBarRunnable to the row's background TextView, so that work runs on the UI thread after
 * convert has returned, with the bean and the count view at hand.
 */
package unnamed;

import android.widget.TextView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CustomerData;
import com.garvono.shop.share.marketing.activities.customer.CustomerDataActivity;

import java.util.ArrayList;

public final class CustomerDataAdapter extends BaseRecyclerAdapter {
    public final CustomerDataActivity activity;

    public CustomerDataAdapter(CustomerDataActivity customerDataActivity, ArrayList arrayList) {
        super(R.layout.item_list_seller_custom, arrayList);
        this.activity = customerDataActivity;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object object) {
        // The list handed to the constructor must hold SellerCustomVOListBean items, or this cast
        // throws.
        CustomerData.SellerCustomVOListBean bean = (CustomerData.SellerCustomVOListBean) object;
        TextView textView = (TextView) viewHolder.findView(R.id.item_customer_bg);
        TextView countView = (TextView) viewHolder.findView(R.id.tv_custom_num);
        CircleImageView circleImageView = (CircleImageView) viewHolder.findView(R.id.img_avatar);
        viewHolder.setText2(R.id.seller_name, bean.getSellerName());
        ImageLoader2.getInstance().loadAvatar(circleImageView, bean.getAvatarUrl());
        // Concatenating with an empty string turns the count into text, because an int passed to
        // setText would be read as a string resource id.
        countView.setText("" + bean.getCustomNum());
        textView.post(new CustomerBarRunnable(this, textView, bean, countView));
    }
}
