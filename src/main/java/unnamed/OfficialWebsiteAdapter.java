/*
 * Binds each row of a recommended-technician list by loading the row image and setting its number
 * text from the owning activity.
 */
package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.officialwebsite.OfficialWebsiteActivity;

import java.util.ArrayList;

/**
 * 官网推荐技师列表的Adapter
 */
public final class OfficialWebsiteAdapter extends BaseRecyclerAdapter<String, ViewHolder> {
    public final OfficialWebsiteActivity activity;

    public OfficialWebsiteAdapter(OfficialWebsiteActivity activity, ArrayList<String> dates) {
        super(R.layout.item_list_recommend_tech_activity, dates);
        this.activity = activity;
    }


    @Override
    public void convert(ViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.findView(R.id.item_recommend_tech_image);
        ImageLoader2.getInstance().displayImage(iv, "");
        // The text comes from the activity's recommendTechIds at the holder's position rather than
        // from item, so that list must line up with the adapter's data and hold CharSequence
        // values.
        holder.setText2(R.id.item_recommend_tech_no, (CharSequence) activity.recommendTechIds.get(holder.getAdapterPosition()));
    }
}
