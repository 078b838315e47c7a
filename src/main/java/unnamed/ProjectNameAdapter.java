/*
 * Binds a list of plain strings: the base adapter inflates item_list_project_name for each row,
 * and convert puts the row's string into item_project_name, one name per row in list order.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.officialwebsite.OfficialWebsiteActivity;

import java.util.ArrayList;

/**
 * Names of the recommended projects in the website preview.
 */
public final class ProjectNameAdapter extends BaseRecyclerAdapter<String, ViewHolder> {
    public final OfficialWebsiteActivity activity;

    public ProjectNameAdapter(OfficialWebsiteActivity activity, ArrayList<String> names) {
        super(R.layout.item_list_project_name, names);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText2(R.id.item_project_name, item);
    }
}
