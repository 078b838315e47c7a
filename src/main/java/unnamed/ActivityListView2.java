/*
 * View contract for a paged list screen: it exposes its adapter, a loading toggle and whether more
 * pages remain, on top of item selection.
 */
package unnamed;

import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

public interface ActivityListView2<T> extends ItemSelectListener<T> {
    /** 获取数据适配器 */
    BaseRecyclerAdapter<T> getRecyclerAdapter();

    void setLoading(boolean loading);

    boolean hasMore();
}
