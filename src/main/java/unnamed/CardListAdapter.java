/*
 * Fills a list of sample activity cards that all share one layout. The convert method picks the
 * picture, title, subtitle and button text from the row's adapter position alone, for positions 0
 * through 13. Items must be Strings, because convert casts each one.
 */
package unnamed;

import com.garvono.shop.share.R;

import java.util.ArrayList;

public final class CardListAdapter extends BaseRecyclerAdapter implements BaseRecyclerAdapter.OnItemClickListener {
    public CardListAdapter(ArrayList list) {
        // Hands the list and the shared card layout to BaseRecyclerAdapter.
        super(R.layout.item_list_activity_name_card_two_activity, list);
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        // A non-String item makes this cast throw ClassCastException.
        String text = (String) item;
        // Position, not item data, selects the card: there are 14 fixed templates for positions 0
        // to 13, and any other position leaves the views as this method found them.
        if (holder.getAdapterPosition() == 0) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_zero);
            holder.setText2(R.id.item_activity_two_title, "代金券名称");
            holder.setText2(R.id.item_activity_two_name, "199.9元抵298元");
            // Positions 0, 4, 5, 6, 7, 9, 11, 12 and 13 pass true to setInvisible for the price
            // layout. Positions 1, 2, 3, 8 and 10 never call it, so this method does not change
            // the state of their price layout.
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 1) {
            // Positions 1 to 3 are the draw games (big wheel, golden egg and scratch card), and
            // all three use the button text meaning "go draw".
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_one);
            holder.setText2(R.id.item_activity_two_title, "大转盘名称");
            holder.setText2(R.id.item_activity_two_name, "抽幸运锦鲤，赢惊喜大奖");
            holder.setText2(R.id.item_activity_buy_text, "去抽奖");
        } else if (holder.getAdapterPosition() == 2) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_two);
            holder.setText2(R.id.item_activity_two_title, "砸金蛋名称");
            holder.setText2(R.id.item_activity_two_name, "欢乐砸金蛋，幸运赢大奖");
            holder.setText2(R.id.item_activity_buy_text, "去抽奖");
        } else if (holder.getAdapterPosition() == 3) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_three);
            holder.setText2(R.id.item_activity_two_title, "刮刮乐名称");
            holder.setText2(R.id.item_activity_two_name, "欢乐刮刮乐");
            holder.setText2(R.id.item_activity_buy_text, "去抽奖");
        } else if (holder.getAdapterPosition() == 4) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_four);
            // Positions 0 and 4 to 7 are purchasable offers and share the button text meaning "go
            // grab".
            holder.setText2(R.id.item_activity_two_title, "项目次卡");
            holder.setText2(R.id.item_activity_two_name, "泰式按摩x10");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 5) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_five);
            holder.setText2(R.id.item_activity_two_title, "月卡名称");
            holder.setText2(R.id.item_activity_two_name, "满1000打8折");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 6) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_six);
            holder.setText2(R.id.item_activity_two_title, "混合套餐名称");
            holder.setText2(R.id.item_activity_two_name, "全身按摩spa+江小白");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 7) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_seven);
            holder.setText2(R.id.item_activity_two_title, "限时秒杀名称");
            holder.setText2(R.id.item_activity_two_name, "全身按摩SPA");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 8) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_eight);
            // Position 8, the free coupon, uses "go claim". Position 9, the ticket bundle, uses
            // "go buy". Position 10, the follow reward, uses "go follow".
            holder.setText2(R.id.item_activity_two_title, "免费领券");
            holder.setText2(R.id.item_activity_two_name, "99.9元优惠券");
            holder.setText2(R.id.item_activity_buy_text, "去领取");
        } else if (holder.getAdapterPosition() == 9) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_nine);
            holder.setText2(R.id.item_activity_two_title, "套票名称");
            holder.setText2(R.id.item_activity_two_name, "20元x10张");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去购买");
        } else if (holder.getAdapterPosition() == 10) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_ten);
            holder.setText2(R.id.item_activity_two_title, "关注有礼");
            holder.setText2(R.id.item_activity_two_name, "99.9元优惠券");
            holder.setText2(R.id.item_activity_buy_text, "去关注");
        } else if (holder.getAdapterPosition() == 11) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_eleven);
            // Positions 11 to 13 (season, time-limited and annual card) share the subtitle meaning
            // "spend 1000, get 900 off".
            holder.setText2(R.id.item_activity_two_title, "季卡名称");
            holder.setText2(R.id.item_activity_two_name, "满1000减900");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 12) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_twelve);
            holder.setText2(R.id.item_activity_two_title, "时效卡名称");
            holder.setText2(R.id.item_activity_two_name, "满1000减900");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        } else if (holder.getAdapterPosition() == 13) {
            holder.setImageRes(R.id.item_activity_two_card_image, R.mipmap.bg_activity_two_card_thirteen);
            holder.setText2(R.id.item_activity_two_title, "年卡名称");
            holder.setText2(R.id.item_activity_two_name, "满1000减900");
            holder.setInvisible(R.id.item_activity_two_price_layout, true);
            holder.setText2(R.id.item_activity_buy_text, "去抢购");
        }

    }
}
