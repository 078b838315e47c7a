/*
 * Shows each award name as a row and lets the owner dialog's trigger code decide which rows can be
 * picked. Every row is bound disabled. Only the coupon and red-packet names are enabled and given
 * a blue background, and only under one of the six listed trigger codes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.set.AddAwardDialog;

import java.util.List;

public final class TicketListAdapter extends BaseRecyclerAdapter<String, ViewHolder> {
    public final AddAwardDialog owner;

    public void convert(ViewHolder vh, String str) {
        ((TextView) vh.findView(R.id.ticket_name)).setText(str);
        // The whole row is the click target (BaseRecyclerAdapter listens on itemView).
        final View container = vh.itemView;
        // Disabling on each bind keeps a recycled row from staying clickable after it was enabled
        // for another name.
        container.setEnabled(false);
        // Only these triggers allow picking coupon and red-packet awards
        if (owner.triggerCode.equals("LargeTurntable::LotteryActivity") || owner.triggerCode.equals("ScratchOff::LotteryActivity") || owner.triggerCode.equals("SmashGoldenEggs::LotteryActivity") || owner.triggerCode.equals("PayDoneHaveGifts::HaveGifts") || owner.triggerCode.equals("FreeCoupon::FreeCoupon") || owner.triggerCode.equals("SubscriptionHaveGifts::HaveGifts")) {
            if (str.equals("满减券") || str.equals("折扣券") || str.equals("红包")) {
                container.setBackgroundResource(R.drawable.common_bg_blue_4dp);
                container.setEnabled(true);
            }
        }
    }

    public TicketListAdapter(AddAwardDialog owner, List<String> datas) {
        super(R.layout.item_list_act_ticket_activity, datas);
        this.owner = owner;
    }
}
