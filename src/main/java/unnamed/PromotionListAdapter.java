/*
 * Binds each string item to a row's text view and picks that row's icon from its adapter position,
 * covering only the first five rows.
 */
package unnamed;

import com.garvono.shop.share.R;

import java.util.ArrayList;

public final class PromotionListAdapter extends BaseRecyclerAdapter {
    public PromotionListAdapter(ArrayList data) {
        super(R.layout.dialog_item_list_act_promotion, data);
    }

    @Override
    public final void convert(ViewHolder helper, Object o) {
        helper.setText2(R.id.tv_text, (String)o);
        // Icons follow position, not the text: 0 gets the official-website icon and 4 the
        // friends-share icon; from position 5 on no icon is set, so the row shows the layout's
        // image or one left by a reused row.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageRes(R.id.img_icon, R.mipmap.icon_official_website);
        }
        else if (helper.getAdapterPosition() == 1) {
            helper.setImageRes(R.id.img_icon, R.mipmap.icon_group_sending);
        }
        else if (helper.getAdapterPosition() == 2) {
            helper.setImageRes(R.id.img_icon, R.mipmap.icon_save);
        }
        else if (helper.getAdapterPosition() == 3) {
            helper.setImageRes(R.id.img_icon, R.mipmap.icon_wechat_share);
        }
        else if (helper.getAdapterPosition() == 4) {
            helper.setImageRes(R.id.img_icon, R.mipmap.icon_friends_share);
        }
    }
}
