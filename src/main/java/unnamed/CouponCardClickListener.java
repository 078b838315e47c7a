/*
 * Row click for the coupon operation list. It flips the coupon's select flag, keeps the activity's
 * selectedIds in step with the flag, and refreshes the count label and every row.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;

import java.util.Locale;

/**
 * A coupon row of the operation screen toggles its selection; the chosen ids and their count
 * follow.
 */
public final class CouponCardClickListener implements View.OnClickListener {
    public final CouponCardAdapter adapter;
    public final CouponData coupon;

    public CouponCardClickListener(CouponCardAdapter adapter, CouponData coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v) {
        CouponOperationActivity activity = adapter.activity;
        coupon.setSelect(!coupon.isSelect());
        // The id is boxed once, so contains, add and remove all compare the same Long value.
        Long id = Long.valueOf(coupon.getId());
        if (coupon.isSelect()) {
            // The contains check stops an id from being listed twice.
            if (!activity.selectedIds.contains(id)) {
                activity.selectedIds.add(id);
            }
        } else {
            activity.selectedIds.remove(id);
        }
        activity.selectNumberView.setText(String.format(Locale.CHINA, "已选择%d张", activity.selectedIds.size()));
        adapter.notifyDataSetChanged();
    }
}
