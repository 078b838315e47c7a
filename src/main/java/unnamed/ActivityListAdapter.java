/*
 * Binds each online activity record into a list row: cover image, name, start and end times, and
 * the browse, share and participation counts. Clicks on the manage and distributor areas go to the
 * owning fragment. A click on the data area goes through a ClickHandler built with the row's
 * activity.
 */
package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;

import java.util.ArrayList;

/**
 * 线上活动列表adapter
 */
public final class ActivityListAdapter extends BaseRecyclerAdapter {
    /**
     * Fragment that receives the manage and distributor clicks from every row.
     */
    public final ActivityListFragment host;

    public ActivityListAdapter(ActivityListFragment fragment, ArrayList<ActivityManageList> list) {
        super(R.layout.item_list_act_online_activity, list);
        this.host = fragment;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        ActivityManageList activity = (ActivityManageList) item;
        ImageView imageView = (ImageView) holder.findView(R.id.item_act_img);
        ImageLoader2.getInstance().displayImage(10, R.mipmap.icon_default_item_cover, imageView, activity.getImageUrl());
        holder.setText2(R.id.item_act_name, activity.getName());
        // Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown to the minute, so the seconds field
        // is dropped before the label prefix is added.
        String startTime = "开始：" + DateFormatUtil.reformatDate(activity.getActualStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        holder.setText2(R.id.item_act_start_time, startTime);
        String endTime = "结束：" + DateFormatUtil.reformatDate(activity.getActualEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        holder.setText2(R.id.item_act_end_time, endTime);
        // The three counters are turned into decimal text for display.
        holder.setText2(R.id.tv_visit_data, activity.getTotalActivityBrowseCount() + "");
        holder.setText2(R.id.tv_share_data, activity.getTotalActivityShareCount() + "");
        holder.setText2(R.id.tv_join_data, activity.getTotalActivityParticipateCount() + "");
        // Listeners are set again on every bind, so a recycled row always acts on the activity it
        // currently shows, not the one it showed before.
        holder.findView(R.id.act_manage_layout).setOnClickListener(v -> {
            //活动管理
            host.onActivityManageClick(activity);
        });
        holder.findView(R.id.promotion_layout).setOnClickListener(v -> {
            //分销员管理
            host.onPromotionClick(activity);
        });
        holder.findView(R.id.act_data_layout).setOnClickListener(v -> {
            //活动数据
            new ClickHandler(16, activity).onClick(v);
        });
    }
}
