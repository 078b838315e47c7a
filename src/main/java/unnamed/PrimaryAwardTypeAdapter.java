/*
 * Shows each type name in a row of the shared ticket item layout, giving the row the blue
 * background and enabling it on every bind.
 */
package unnamed;

import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.set.AddAwardDialog;

import java.util.List;

/**
 * The primary award types of the add-award sheet (project, goods, count card). Unlike the
 * secondary types they can always be picked.
 */
public final class PrimaryAwardTypeAdapter extends BaseRecyclerAdapter<String, ViewHolder> {
    public final AddAwardDialog owner;

    public PrimaryAwardTypeAdapter(AddAwardDialog owner, List<String> datas) {
        super(R.layout.item_list_act_ticket_activity, datas);
        this.owner = owner;
    }

    @Override
    public void convert(ViewHolder vh, String str) {
        ((TextView) vh.findView(R.id.ticket_name)).setText(str);
        vh.itemView.setBackgroundResource(R.drawable.common_bg_blue_4dp);
        // Enabled unconditionally; nothing in this adapter ever disables a row.
        vh.itemView.setEnabled(true);
    }
}
