/*
 * Callbacks through which a presenter drives a work-order category screen: loading state, category
 * list, single category detail and statistics.
 */
package unnamed;

import com.garvono.shop.share.bean.sort.WorkSort;
import com.garvono.shop.share.bean.sort.WorkSortStatistics;

import java.util.List;

/**
 * Description: 工单分类 数据接口
 */
public interface WorkSortView extends BaseView {
    void showLoading(boolean show);

    void hideProgress();

    void showWorkSorts(List<WorkSort> workSorts);

    void showWorkSortDetail(WorkSort workSorts);

    void showStatistics(WorkSortStatistics statistics);
}
