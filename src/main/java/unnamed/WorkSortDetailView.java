/*
 * Adds three display calls to `BaseView`; `showSortStatistics` and `bindSortData` take the same
 * `WorkSort`.
 */
package unnamed;

import com.garvono.shop.share.bean.sort.WorkSort;

/**
 * View of one rotation group: its name, the counts by status and the two tech lists.
 */
public interface WorkSortDetailView extends BaseView {
    void setTitle(String title);

    void showSortStatistics(WorkSort workSort);

    void bindSortData(WorkSort workSort);
}
