/*
 * Binds each draft row from an ActivityManageList: cover image with a default placeholder, name,
 * and start and end times shown to the minute.
 */
package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.marketing.activities.list.DraftListActivity;

import java.util.ArrayList;

/**
 * Draft activities; the manage button opens the draft's action dialog.
 */
public final class DraftListAdapter extends BaseRecyclerAdapter {
    public final DraftListActivity activity;

    public DraftListAdapter(DraftListActivity activity, ArrayList<ActivityManageList> list) {
        super(R.layout.item_list_act_manage, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        ActivityManageList activityItem = (ActivityManageList) item;
        ImageLoader2.getInstance().displayImage(10, R.mipmap.icon_default_item_cover, (ImageView) holder.findView(R.id.item_act_img), activityItem.getImageUrl());
        holder.setText2(R.id.item_act_name, activityItem.getName());
        // Both times arrive with seconds and are shown without them, each behind its label 开始： or
        // 结束： as plain text.
        holder.setText2(R.id.item_act_start_time, "开始：" + DateFormatUtil.reformatDate(activityItem.getActualStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        holder.setText2(R.id.item_act_end_time, "结束：" + DateFormatUtil.reformatDate(activityItem.getActualEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        // A new listener is set on each bind, so a recycled row never keeps the item it showed
        // before.
        holder.findView(R.id.act_manage_layout).setOnClickListener(new ClickDispatcher5(7, this, activityItem));
    }
}
