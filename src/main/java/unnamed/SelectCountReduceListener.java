/*
 * Lowers the card detail's selectCount by one per click and writes the new value into countText.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.bean.coupon.ServiceItemCardDetail;

/**
 * Counts one use fewer of a service item card, down to one.
 */
public final class SelectCountReduceListener implements View.OnClickListener {
    public final int type;
    public final ServiceItemCardDetail detail;
    public final TextView countText;

    public SelectCountReduceListener(int type, ServiceItemCardDetail detail, TextView countText) {
        this.type = type;
        this.detail = detail;
        this.countText = countText;
    }

    @Override
    public final void onClick(View v) {
        // 1 is the floor, so a click at 1 changes nothing. The text is padded to two digits, e.g.
        // 3 gives "03" and 12 gives "12".
        if (detail.getSelectCount() > 1) {
            detail.setSelectCount(detail.getSelectCount() - 1);
            countText.setText(String.format("%02d", detail.getSelectCount()));
        }
    }
}
