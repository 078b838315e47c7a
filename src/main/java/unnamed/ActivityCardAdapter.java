/*
 * Binds a fixed set of promotional cards into a list, where what each row shows depends only on
 * its adapter position, not on the item it holds. The constructor passes the row layout and the
 * list to the base adapter, and the base calls convert for each row with its holder and item. Each
 * bind first hides the optional overlay views, then one position branch sets the background image
 * and, for some positions, texts, text colors and a buy button.
 */
package unnamed;

import com.garvono.shop.share.R;

import java.util.ArrayList;

/**
 * The list's size sets how many rows appear; positions beyond 13 fall through every branch and
 * keep whatever background image the recycled holder last showed.
 */
public final class ActivityCardAdapter extends BaseRecyclerAdapter {
    public ActivityCardAdapter(ArrayList list) {
        // Every row inflates this same layout, so each position's look comes only from what
        // convert sets on it.
        super(R.layout.item_list_activity_name_card_activity, list);
    }

    /**
     * The optional views are hidden first and branches only make views visible. Positions above 13
     * set nothing more, so a rebound holder shows none of what an earlier position made visible.
     */
    @Override public final void convert(ViewHolder viewHolder, Object obj) {
        String str = (String) obj;
        // The seven views reset here are only the overlays; the main image view is not among them,
        // which is why every branch from 0 to 13 sets its image itself.
        viewHolder.setVisible(R.id.item_activity_card_title, false);
        viewHolder.setVisible(R.id.item_buy_card, false);
        viewHolder.setVisible(R.id.item_activity_card_count, false);
        viewHolder.setVisible(R.id.item_activity_card_coupon, false);
        viewHolder.setVisible(R.id.item_activity_card_sec_kill, false);
        viewHolder.setVisible(R.id.item_full_discount, false);
        viewHolder.setVisible(R.id.item_activity_card_right_discount, false);
        // Positions 0 to 2 and 7 to 9 only swap the background, so those rows show the image
        // alone.
        if (viewHolder.getAdapterPosition() == 0) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_zero);
        } else if (viewHolder.getAdapterPosition() == 1) {
            // Positions 1 and 2 use the same background resource.
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_two);
        } else if (viewHolder.getAdapterPosition() == 2) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_two);
        } else if (viewHolder.getAdapterPosition() == 3) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_three);
            // Position 3 is the only one that shows the count view, and no branch sets its text,
            // so it shows the layout's own content.
            viewHolder.setText2(R.id.item_activity_card_title, "980元抢购价值2348元次卡");
            viewHolder.setVisible(R.id.item_activity_card_title, true);
            viewHolder.setImageRes(R.id.item_buy_card, R.mipmap.button_buy_card);
            viewHolder.setVisible(R.id.item_buy_card, true);
            viewHolder.setVisible(R.id.item_activity_card_count, true);
        } else if (viewHolder.getAdapterPosition() == 4) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_four);
            // Positions 3 and 4 set the title text but not its color, so a holder last bound at 10
            // to 13 keeps that title color here; position 4 uses a second buy-button image and
            // leaves the count hidden.
            viewHolder.setText2(R.id.item_activity_card_title, "混合套餐秒杀仅售198元");
            viewHolder.setVisible(R.id.item_activity_card_title, true);
            viewHolder.setImageRes(R.id.item_buy_card, R.mipmap.button_buy_card_two);
            viewHolder.setVisible(R.id.item_buy_card, true);
        } else if (viewHolder.getAdapterPosition() == 5) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_five);
            // Positions 5 and 6 each show one text overlay, the coupon view or the time-limited
            // offer view, with no title or buy button.
            viewHolder.setText2(R.id.item_activity_card_coupon, "199.8抵298代金券");
            viewHolder.setVisible(R.id.item_activity_card_coupon, true);
        } else if (viewHolder.getAdapterPosition() == 6) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_six);
            viewHolder.setText2(R.id.item_activity_card_sec_kill, "价值298限时秒杀仅需99.9");
            viewHolder.setVisible(R.id.item_activity_card_sec_kill, true);
        } else if (viewHolder.getAdapterPosition() == 7) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_seven);
        } else if (viewHolder.getAdapterPosition() == 8) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_eight);
        } else if (viewHolder.getAdapterPosition() == 9) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_nine);
        } else if (viewHolder.getAdapterPosition() == 10) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_ten);
            viewHolder.setText2(R.id.item_activity_card_title, "198元抢购VIP月卡");
            // The negative numbers given to setTextColor2 are packed color ints whose alpha sits
            // in the top byte, which makes opaque colors negative as a signed int.
            viewHolder.setTextColor2(R.id.item_activity_card_title, -207483);
            viewHolder.setVisible(R.id.item_activity_card_title, true);
            viewHolder.setText2(R.id.item_full_discount, "9折(全场通用)");
            // Positions 10, 12 and 13 use the same title and full-discount color pair, while 11
            // uses its own pair.
            viewHolder.setTextColor2(R.id.item_full_discount, -855638017);
            viewHolder.setVisible(R.id.item_full_discount, true);
            viewHolder.setImageRes(R.id.item_buy_card, R.mipmap.button_buy_card_orange);
            viewHolder.setVisible(R.id.item_buy_card, true);
            // Only positions 12 and 13 set the right-hand discount color, so at 10 and 11 it keeps
            // whatever color the recycled holder last had.
            viewHolder.setText2(R.id.item_activity_card_right_discount, "9折");
            viewHolder.setVisible(R.id.item_activity_card_right_discount, true);
        } else if (viewHolder.getAdapterPosition() == 11) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_eleven);
            viewHolder.setText2(R.id.item_activity_card_title, "198元抢购VIP季卡");
            viewHolder.setTextColor2(R.id.item_activity_card_title, -9547054);
            viewHolder.setVisible(R.id.item_activity_card_title, true);
            viewHolder.setText2(R.id.item_full_discount, "满100减90(全场通用)");
            viewHolder.setTextColor2(R.id.item_full_discount, -865185070);
            viewHolder.setVisible(R.id.item_full_discount, true);
            viewHolder.setImageRes(R.id.item_buy_card, R.mipmap.button_buy_card_blue);
            viewHolder.setVisible(R.id.item_buy_card, true);
            viewHolder.setText2(R.id.item_activity_card_right_discount, "满100减90");
            viewHolder.setVisible(R.id.item_activity_card_right_discount, true);
        } else if (viewHolder.getAdapterPosition() == 12) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_twelve);
            viewHolder.setText2(R.id.item_activity_card_title, "198元抢购VIP卡");
            viewHolder.setTextColor2(R.id.item_activity_card_title, -207483);
            viewHolder.setVisible(R.id.item_activity_card_title, true);
            viewHolder.setText2(R.id.item_full_discount, "满100减90(全场通用)");
            viewHolder.setTextColor2(R.id.item_full_discount, -855638017);
            viewHolder.setVisible(R.id.item_full_discount, true);
            viewHolder.setImageRes(R.id.item_buy_card, R.mipmap.button_buy_card_orange);
            viewHolder.setVisible(R.id.item_buy_card, true);
            viewHolder.setText2(R.id.item_activity_card_right_discount, "满100减90");
            // The reset at the top touches visibility only, not colors, so this color stays on the
            // holder after it is rebound.
            viewHolder.setTextColor2(R.id.item_activity_card_right_discount, -9327);
            viewHolder.setVisible(R.id.item_activity_card_right_discount, true);
        } else if (viewHolder.getAdapterPosition() == 13) {
            viewHolder.setImageRes(R.id.item_activity_card_image, R.mipmap.bg_activity_card_thirteen);
            viewHolder.setText2(R.id.item_activity_card_title, "198元抢购VIP年卡");
            viewHolder.setTextColor2(R.id.item_activity_card_title, -207483);
            viewHolder.setVisible(R.id.item_activity_card_title, true);
            viewHolder.setText2(R.id.item_full_discount, "满100减90(全场通用)");
            viewHolder.setTextColor2(R.id.item_full_discount, -855638017);
            viewHolder.setVisible(R.id.item_full_discount, true);
            viewHolder.setImageRes(R.id.item_buy_card, R.mipmap.button_buy_card_orange);
            viewHolder.setVisible(R.id.item_buy_card, true);
            viewHolder.setText2(R.id.item_activity_card_right_discount, "满100减90");
            viewHolder.setTextColor2(R.id.item_activity_card_right_discount, -1);
            viewHolder.setVisible(R.id.item_activity_card_right_discount, true);
        }
    }
}
