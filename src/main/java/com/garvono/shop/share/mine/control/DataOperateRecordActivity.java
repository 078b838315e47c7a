/*
 * Shows a paged history of data operations, turning each record into per-module entries before
 * display. inflateContent builds the view tree and the binding that every other method reads
 * through binding.view, so it must run before bindListView. bindListView registers this activity
 * with the list and starts the first refresh. setLoading fetches a page and turns three count
 * fields on each record into a module list for the adapter.
 */
package com.garvono.shop.share.mine.control;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.control.DataOperateRecord;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;

import unnamed.ActivityListView2;
import unnamed.BaseActivity3;
import unnamed.DataOperateRecordAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.LayoutRootProvider;
import unnamed.MoneyFormatter;
import unnamed.RootViewProvider;
import unnamed.ShopShareService;

/**
 * 数据操作记录
 */
public class DataOperateRecordActivity extends BaseActivity3 implements ActivityListView2<DataOperateRecord> {

    /**
     * binding.view is cast to WidgetListView throughout, so it must be the list view given to the
     * LayoutRootProvider constructor.
     */
    public LayoutRootProvider binding;

    @Override
    public final int getLayoutId() {
        // No layout resource is given here; the view tree comes from inflateContent.
        return 0;
    }

    @Override
    public final RootViewProvider inflateContent() {
        View view = getLayoutInflater().inflate(R.layout.activity_data_operate_record, null, false);
        // id tracks which lookup is in progress, so the exception names the first missing view;
        // for example, if the list is found but the title is not, the message names R.id.title.
        int id = R.id.list_view;
        WidgetListView listView = (WidgetListView) MoneyFormatter.findChildViewById(R.id.list_view, view);
        if (listView != null) {
            id = R.id.title;
            TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
            if (titleView != null) {
                return binding = new LayoutRootProvider((ConstraintLayout) view, listView, titleView, 0);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initViews() {

    }

    @Override
    public final void bindListView() {
        ((WidgetListView) binding.view).setAnInterface(this);
        // First load; the list must already have its interface set so paging calls come back here.
        setLoading(true);
    }

    @Override
    public final BaseRecyclerAdapter<DataOperateRecord> getRecyclerAdapter() {
        return new DataOperateRecordAdapter(this);
    }

    @Override
    public final void setLoading(boolean isRefresh) {
        ((WidgetListView) binding.view).startRefresh(isRefresh);
        // The page index comes from the list view itself, with a fixed 20 as the second argument.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getRiskRecordPage(((WidgetListView) binding.view).getPageIndex(), 20);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<DataOperateRecord>>(0) {
            @Override
            public final void onFailure(ServerException e) {
                ((WidgetListView) binding.view).stopRefresh(isRefresh);
                showError(e);
            }

            @Override
            public final void onSuccess2(RpBasePage<DataOperateRecord> page) {
                // A null page is shown as zero pages, and null records keep the reported page
                // count but show no rows.
                if (page == null) {
                    ((WidgetListView) binding.view).updateData(0, null, isRefresh);
                } else if (page.getRecords() == null) {
                    ((WidgetListView) binding.view).updateData(page.getTotalPages(), null, isRefresh);
                } else {
                    // Each record's module list is rebuilt from scratch, and only positive counts
                    // yield an entry, in the order pay, intranet, commission; for example, counts
                    // 0, 3 and 5 give two entries with counts 3 and 5.
                    for (DataOperateRecord item : page.getRecords()) {
                        ArrayList<DataOperateRecord.ModuleDTOS> itemArrayList = new ArrayList<>();
                        if (item.getPayOrderCount() > 0) {
                            DataOperateRecord.ModuleDTOS modulesDTOS = new DataOperateRecord.ModuleDTOS();
                            modulesDTOS.setModuleType("蓝鲸支付");
                            modulesDTOS.setHandleCount(item.getPayOrderCount());
                            itemArrayList.add(modulesDTOS);
                        }
                        if (item.getIntranetOrderCount() > 0) {
                            DataOperateRecord.ModuleDTOS modulesDTOS = new DataOperateRecord.ModuleDTOS();
                            modulesDTOS.setModuleType("内网营收");
                            modulesDTOS.setHandleCount(item.getIntranetOrderCount());
                            itemArrayList.add(modulesDTOS);
                        }
                        if (item.getCommissionCount() > 0) {
                            DataOperateRecord.ModuleDTOS modulesDTOS = new DataOperateRecord.ModuleDTOS();
                            modulesDTOS.setModuleType("内网提成");
                            modulesDTOS.setHandleCount(item.getCommissionCount());
                            itemArrayList.add(modulesDTOS);
                        }
                        item.setModuleDTOS(itemArrayList);
                    }
                    ((WidgetListView) binding.view).updateData(page.getTotalPages(), page.getRecords(), isRefresh);
                }
            }
        });
    }

    @Override
    public final boolean hasMore() {
        // Returns true regardless of how many pages have loaded.
        return true;
    }

    @Override
    public final void onItemSelected(int pos, DataOperateRecord item) {

    }
}
