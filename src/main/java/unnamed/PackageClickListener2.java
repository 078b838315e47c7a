/*
 * Handles the goods and validity tabs of the ticket package form. Each branch restyles one tab
 * group and updates the activity fields that PackageClickListener's confirm reads.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;

/**
 * Ticket package award form. Mode 0 disables all goods, mode 1 switches validity to a number of
 * days, any other mode allows all goods.
 */
public final class PackageClickListener2 implements View.OnClickListener {
    public final AddAwardTicketPackageActivity activity;
    public final int mode;

    public PackageClickListener2(AddAwardTicketPackageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardTicketPackageActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.allDisableGoodsView, a.allGoodsView, a.appointGoodsView);
            // appointGoodsType 2 disables all goods and 0 allows all goods; only 1 makes confirm
            // require picked goods.
            a.appointGoodsType = 2;
            a.appointGoodsListView.setVisibility(View.GONE);
            // Both branches that leave appointing drop the picked goods and their text, so a
            // return to appointing starts from an empty list.
            a.goodsRelations.clear();
            a.appointGoodsListView.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.fixedValidDayView, a.fixedDateView);
            a.fixedDateLayout.setVisibility(View.GONE);
            a.fixedValidDayLayout.setVisibility(View.VISIBLE);
            // With useDateRange false, confirm requires validDayEdit and sends validityType 1.
            a.useDateRange = false;
        } else {
            AwardTabStyle.select(a, a.allGoodsView, a.allDisableGoodsView, a.appointGoodsView);
            a.appointGoodsType = 0;
            a.appointGoodsListView.setVisibility(View.GONE);
            a.goodsRelations.clear();
            a.appointGoodsListView.setText("");
        }
    }
}
