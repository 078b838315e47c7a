/*
 * Handles taps on the coupon status list of the coupon card screen. It stores the tapped position,
 * redraws the status adapter, clears the loaded flag and reloads the coupon count. For positions 0
 * to 3 it maps the position to a page code and requests both that page and its list, using the
 * current phone text.
 */
package unnamed;

import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;

public final class CouponTypeSelectListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final CouponCardActivity activity;

    public CouponTypeSelectListener(CouponCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // pageStart holds the tapped position here, not a page number; the branches below
        // translate it.
        this.activity.pageStart = position;
        this.activity.statusAdapter.notifyDataSetChanged();
        // The flag is cleared before any request goes out.
        this.activity.loaded = false;
        this.activity.presenter.loadCouponCount(this.activity.activityId, this.activity.getPhoneText());
        // Mapping: position 0 gives page 1, 1 gives 3, 2 gives 2 and 3 gives 10; any other
        // position only reloads the count.
        if (this.activity.pageStart == 0) {
            this.activity.page = 1;
            this.activity.presenter.loadCouponPage(1, this.activity.activityId, this.activity.getPhoneText());
            // The list request reads activity.page, so page must be set first; the last argument
            // is 0 for every position.
            this.activity.presenter.loadCouponList(this.activity.activityId, this.activity.page, this.activity.getPhoneText(), 0);
        } else if (this.activity.pageStart == 1) {
            this.activity.page = 3;
            this.activity.presenter.loadCouponPage(3, this.activity.activityId, this.activity.getPhoneText());
            this.activity.presenter.loadCouponList(this.activity.activityId, this.activity.page, this.activity.getPhoneText(), 0);
        } else if (this.activity.pageStart == 2) {
            this.activity.page = 2;
            this.activity.presenter.loadCouponPage(2, this.activity.activityId, this.activity.getPhoneText());
            this.activity.presenter.loadCouponList(this.activity.activityId, this.activity.page, this.activity.getPhoneText(), 0);
        } else if (this.activity.pageStart == 3) {
            this.activity.page = 10;
            this.activity.presenter.loadCouponPage(10, this.activity.activityId, this.activity.getPhoneText());
            this.activity.presenter.loadCouponList(this.activity.activityId, this.activity.page, this.activity.getPhoneText(), 0);
        }
    }
}
