/*
 * Runnable that sets a text view's width to its parent's width, scaled by the seller's customer
 * count over the activity's maxCustomNum.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvono.shop.share.bean.activity.CustomerData;

/**
 * Sizes one seller's bar, once its row is laid out, to the seller's share of the largest customer
 * count on the screen.
 */
public final class CustomerBarRunnable implements Runnable {
    public final CustomerDataAdapter adapter;
    public final TextView bar;
    public final CustomerData.SellerCustomVOListBean bean;

    public CustomerBarRunnable(CustomerDataAdapter adapter, TextView bar, CustomerData.SellerCustomVOListBean bean, TextView countView) {
        this.adapter = adapter;
        this.bar = bar;
        this.bean = bean;
    }

    @Override
    public final void run() {
        View parent = (View) bar.getParent();
        int max = adapter.activity.maxCustomNum;
        // Does nothing when max is 0 (which would divide by zero), when the bar has no parent or
        // when the count is null.
        if (max > 0 && parent != null && bean.getCustomNum() != null) {
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            // Integer math truncates: a 600 px parent, a count of 30 and a max of 120 give 150 px.
            params.width = parent.getWidth() * bean.getCustomNum() / max;
            bar.setLayoutParams(params);
        }
    }
}
