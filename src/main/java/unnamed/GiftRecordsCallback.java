/*
 * Handles the response to a gift-records request on the transaction detail screen. A failure goes
 * to the activity's error display. On success each GiftVerifyRecord is inflated into a row showing
 * its type, name and a coloured verification status, and the row is appended to the activity's
 * gift container. The callback also sets the activity's hasVerifiedGift flag when a record is
 * fully or partly verified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.member.GiftVerifyRecord;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;

import java.util.Iterator;
import java.util.Locale;

public final class GiftRecordsCallback extends HttpObserver {
    public final TransactionDetailActivity activity;

    public GiftRecordsCallback(TransactionDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        this.activity.showError(e);
    }

    @Override
    public void onSuccess2(Object o) {
        RpBasePage v = (RpBasePage) o;
        // A null page or a null record list leaves every view untouched, unlike the empty list
        // handled below.
        if (v == null || v.getRecords() == null) {
            return;
        }
        // An empty list hides both the label and the container.
        if (v.getRecords().size() == 0) {
            this.activity.tvLabelGift.setVisibility(View.GONE);
            this.activity.lyGiftContainer.setVisibility(View.GONE);
            return;
        }
        Iterator<GiftVerifyRecord> it = v.getRecords().iterator();
        while (it.hasNext()) {
            GiftVerifyRecord giftVerifyRecord = it.next();
            // Rows are appended without clearing lyGiftContainer, so any rows already there are
            // kept.
            View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_member_gift, null);
            TextView typeTv = itemView.findViewById(R.id.tv_coupon_type);
            TextView couponName = itemView.findViewById(R.id.tv_coupon_name);
            TextView expiredDay = itemView.findViewById(R.id.tv_expired_day);
            typeTv.setText(giftVerifyRecord.getGiftTypeStr());
            couponName.setText(giftVerifyRecord.getName());
            couponName.setTextColor(DisplayUtils.getColor(this.activity, R.color.text9));
            // A null status throws on intValue(). Status 3 shows verified in red, 2 shows expired,
            // 1 depends on the used counts, and any other value shows voided.
            Integer verifyStatus = giftVerifyRecord.getVerifyStatus();
            if (verifyStatus.intValue() == 3) {
                expiredDay.setText("已核销");
                // This flag is only ever set to true here; the callback never resets it to false.
                this.activity.hasVerifiedGift = true;
                expiredDay.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorRed));
            } else if (verifyStatus.intValue() == 1) {
                // Status 1 counts as partly verified only when 0 < used < total. For example, used
                // 2 of 5 shows (2/5), while used 0, or used equal to total, shows the not-verified
                // text.
                if (giftVerifyRecord.getUsedCount() > 0 && giftVerifyRecord.getUsedCount() < giftVerifyRecord.getTotalCount()) {
                    expiredDay.setText(String.format(Locale.CHINA, "部分已核销(%d/%d)", giftVerifyRecord.getUsedCount(), giftVerifyRecord.getTotalCount()));
                    expiredDay.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorRed));
                    this.activity.hasVerifiedGift = true;
                } else {
                    expiredDay.setText("未核销");
                    expiredDay.setTextColor(DisplayUtils.getColor(this.activity, R.color.text3));
                }
            } else if (verifyStatus.intValue() == 2) {
                expiredDay.setText("已过期");
                expiredDay.setTextColor(DisplayUtils.getColor(this.activity, R.color.text9));
            } else {
                expiredDay.setText("已作废");
                expiredDay.setTextColor(DisplayUtils.getColor(this.activity, R.color.text9));
            }
            this.activity.lyGiftContainer.addView(itemView);
        }
    }
}
