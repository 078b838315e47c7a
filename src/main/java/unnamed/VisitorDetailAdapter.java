/*
 * Binds each visit-data row to a tech's number and its visitor and visit totals, turned into text.
 * Items must be VisitorDetail.TechDetailsBean, or the cast in convert throws.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.VisitorDetail;

import java.util.ArrayList;

public final class VisitorDetailAdapter extends BaseRecyclerAdapter {

    public VisitorDetailAdapter(ArrayList data) {
        super(R.layout.item_list_tech_visit_data, data);
    }

    @Override
    public final void convert(ViewHolder holder, Object o) {
        VisitorDetail.TechDetailsBean item = (VisitorDetail.TechDetailsBean) o;
        holder.setText2(R.id.item_tech_name, item.getTechNo());
        holder.setText2(R.id.item_tech_visitor_num, item.getVisitorSum() + "");
        holder.setText2(R.id.item_tech_visit_num, item.getVisitSum() + "");
    }
}
