/*
 * Recycler adapter that binds each page visit entry to its row layout. It fills in the page name,
 * the visitor count and the visit count.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.VisitorDetail;

import java.util.ArrayList;

public final class VisitorPageAdapter extends BaseRecyclerAdapter<VisitorDetail.PageDetailsBean, ViewHolder> {

    public VisitorPageAdapter(ArrayList<VisitorDetail.PageDetailsBean> dataList) {
        super(R.layout.item_list_page_visit_data, dataList);
    }

    @Override
    public final void convert(ViewHolder holder, VisitorDetail.PageDetailsBean item) {
        holder.setText2(R.id.item_page_name,item.getPageName());
        // Concatenating with "" turns the numeric counts into strings before they are passed to
        // setText2.
        holder.setText2(R.id.item_page_visitor_num,"" + item.getVisitorSum());
        holder.setText2(R.id.item_page_visit_num,"" + item.getVisitSum());
    }
}
