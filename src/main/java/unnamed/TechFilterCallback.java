/*
 * Applies a loaded technician list to the list presenter. It clears the loading and refreshing
 * state, stores the technicians, and builds category and status filter lists, each headed by an
 * "all" entry. It then has the presenter filter the technicians. Subscriptions are registered with
 * the presenter, and a failure clears the same loading state, logs the error and toasts it.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.RpTechListData;
import com.garvono.shop.share.bean.tech.StatusInfo;

import java.util.Iterator;
import java.util.List;

public final class TechFilterCallback extends HttpObserver {
    public final TechListPresenter viewModel;

    public TechFilterCallback(TechListPresenter techListPresenter) {
        super(0);
        this.viewModel = techListPresenter;
    }

    @Override
    public final void onSuccess2(Object obj) {
        RpTechListData rpTechListData = (RpTechListData) obj;

        TechListPresenter techListPresenter = viewModel;
        techListPresenter.loading = false;
        techListPresenter.view.setRefreshing(false);

        // Stored before the filters are built, so filterTechs at the end works on this new list.
        techListPresenter.techList = rpTechListData.getList();
        List<CategoryInfo> categoryList = rpTechListData.getCategoryList();
        if (categoryList != null) {
            // The head entry uses id -1, the same id that the selection check below treats as "all
            // types".
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setCategoryName("全部类型");
            categoryInfo.setCategoryId(-1L);
            int totalCount = 0;
            Iterator<CategoryInfo> it = categoryList.iterator();
            while (it.hasNext()) {
                CategoryInfo categoryItem = it.next();
                // Every category count is added to the total, and only the category whose id
                // matches the current filter is marked selected; counts of 3 and 5 give the head
                // entry 8.
                totalCount += categoryItem.getCount();
                CategoryInfo category = techListPresenter.categoryFilter;
                categoryItem.setSelect(category != null && category.getCategoryId() == categoryItem.getCategoryId());
            }
            categoryInfo.setCount(totalCount);
            CategoryInfo currentFilter = techListPresenter.categoryFilter;
            // When no filter has been chosen yet, or the filter is -1, the head entry is the
            // selected one.
            if (currentFilter == null) {
                categoryInfo.setSelect(true);
            } else {
                categoryInfo.setSelect(currentFilter.getCategoryId() == -1L);
            }
            // The head entry is inserted at index 0 of the response's own list before the list is
            // shown.
            categoryList.add(0, categoryInfo);
            techListPresenter.view.showCategoryList(categoryList);
        }

        List<StatusInfo> statusList = rpTechListData.getStatusList();
        if (statusList != null) {
            // Built the same way as the category head entry: status -1, summed count, and selected
            // when no status filter is set or the filter is -1.
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setName("全部状态");
            statusInfo.setStatus(-1);

            int sum = 0;
            for (StatusInfo info : statusList) {
                sum += info.getCount();
                StatusInfo status = techListPresenter.statusFilter;
                boolean select = status != null && status.getStatus() == info.getStatus();
                info.setSelect(select);
            }
            statusInfo.setCount(sum);
            StatusInfo status = techListPresenter.statusFilter;
            if (status == null) {
                statusInfo.setSelect(true);
            } else {
                boolean select = status.getStatus() == -1;
                statusInfo.setSelect(select);
            }
            statusList.add(0, statusInfo);
            techListPresenter.view.showStatusList(statusList);
        }
        techListPresenter.filterTechs();
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException serverException) {
        TechListPresenter techListPresenter = viewModel;
        techListPresenter.loading = false;
        techListPresenter.view.setRefreshing(false);
        Logger2.log(Log.INFO, techListPresenter.tag, "加载管理技师列表数据：" + serverException.getLocalizedMessage());
        techListPresenter.view.showToast(serverException.getMessage());
    }

}
