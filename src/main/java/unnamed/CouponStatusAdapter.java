/*
 * Recycler adapter that shows one coupon status count per row and highlights the row whose
 * position equals the activity's pageStart.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponStatusCount;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;

import java.util.ArrayList;

public final class CouponStatusAdapter extends BaseRecyclerAdapter {
    public final CouponCardActivity activity;

    public CouponStatusAdapter(final CouponCardActivity activity, final ArrayList list) {
        super(R.layout.item_list_coupon_status, list);
        this.activity = activity;
    }

    @Override
    public final void convert(final ViewHolder viewHolder, final Object item) {
        final CouponStatusCount couponStatusCount = (CouponStatusCount) item;
        // The row position picks both the count and the label: 0 is available ("可使用"), 1 verified
        // ("已核销"), 2 expired ("已过期") and 3 voided ("已作废"). Any other position sets no text and
        // keeps whatever a recycled holder last showed.
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.setText2(R.id.tv_count, "" + couponStatusCount.getAvailableCouponNum());
            viewHolder.setText2(R.id.tv_text, "可使用");
        }
        else if (viewHolder.getAdapterPosition() == 1) {
            viewHolder.setText2(R.id.tv_count, "" + couponStatusCount.getVerifiedCouponNum());
            viewHolder.setText2(R.id.tv_text, "已核销");
        }
        else if (viewHolder.getAdapterPosition() == 2) {
            viewHolder.setText2(R.id.tv_count, "" + couponStatusCount.getExpireCouponNum());
            viewHolder.setText2(R.id.tv_text, "已过期");
        }
        else if (viewHolder.getAdapterPosition() == 3) {
            viewHolder.setText2(R.id.tv_count, "" + couponStatusCount.getCancelCouponNum());
            viewHolder.setText2(R.id.tv_text, "已作废");
        }
        // This runs for every position. For example, with pageStart 2 only the expired row gets
        // the selected background and every other row gets the plain one.
        viewHolder.setBackgroundRes(viewHolder.itemView.getId(), (viewHolder.getAdapterPosition() == this.activity.pageStart) ? R.drawable.state_btn_selected_white_2dp : R.drawable.state_btn_white_2dp);
    }
}
