/*
 * Binds each ActivityManageList to an item_list_choose_act row. The check icon follows the item's
 * select flag, the cover loads through ImageLoader2 with a default image, and the name is set. A
 * new ActivityItemClickListener2 is attached on every bind, replacing the old one on a recycled
 * row; it receives the adapter, the item and the holder.
 */
package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.marketing.officialwebsite.act.ChooseActActivity;

import java.util.ArrayList;

/**
 * Activities to feature on the micro-site; a row tap toggles its selection.
 */
public final class ChooseActAdapter extends BaseRecyclerAdapter {
    public final ChooseActActivity activity;

    public ChooseActAdapter(ChooseActActivity activity, ArrayList<ActivityManageList> list) {
        super(R.layout.item_list_choose_act, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        ActivityManageList activityItem = (ActivityManageList) item;
        holder.setImageRes(R.id.img_select, activityItem.isSelect() ? R.mipmap.icon_checkout_selected : R.mipmap.icon_checkout_unselect);
        ImageLoader2.getInstance().displayImage(10, R.mipmap.icon_default_item_cover, (ImageView) holder.findView(R.id.item_act_img), activityItem.getImageUrl());
        holder.setText2(R.id.item_act_name, activityItem.getName());
        holder.itemView.setOnClickListener(new ActivityItemClickListener2(this, activityItem, holder));
    }
}
