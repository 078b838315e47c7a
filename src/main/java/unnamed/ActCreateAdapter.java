/*
 * Binds each ActivityCreateBean in the data list to a row, loading its image URL into the row's
 * image view and putting its name in the name text view.
 */
package unnamed;

import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCreateBean;
import com.garvono.shop.share.marketing.activities.ActCreateActivity;

import java.util.ArrayList;

public final class ActCreateAdapter extends BaseRecyclerAdapter {

    public final ActCreateActivity activity;

    public ActCreateAdapter(ActCreateActivity activity, ArrayList data) {
        super(R.layout.item_list_act_create_activity, data);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object itemBean) {
        // Items are cast without a check, so the list must hold only ActivityCreateBean objects or
        // binding throws ClassCastException.
        ActivityCreateBean actBean = (ActivityCreateBean) itemBean;
        ImageLoader2.getInstance().loadImageInto(this.activity, 0, (ImageView) viewHolder.findView(R.id.item_act_image),
                actBean.getImageUrl());
        viewHolder.setText2(R.id.act_name_text, actBean.getName());
    }
}
