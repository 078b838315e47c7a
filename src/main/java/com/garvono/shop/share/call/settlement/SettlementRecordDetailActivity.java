/*
 * Shows the detail lines of one settlement record, received through the intent extra "record", as
 * a paged WidgetListView. createViewBinding inflates the layout and binds the list and the title.
 * initView reads the record, registers this activity as the list's interface and starts the first
 * load. setLoading requests the list's current page index, with 20 details per page, for the
 * record's settleMainId. The list receives the total page count and the rows through updateData.
 */
package com.garvono.shop.share.call.settlement;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.call.settlement.SettlementDetail;
import com.garvono.shop.share.bean.call.settlement.SettlementRecord;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.List;

import unnamed.ActivityListView2;
import unnamed.BaseActivity3;
import unnamed.BillService;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.RootViewBinding;
import unnamed.RootViewProvider;
import unnamed.SettlementDetailAdapter;
import unnamed.ToastUtils;
import unnamed.ViewBindingUtils;

public class SettlementRecordDetailActivity extends BaseActivity3 implements ActivityListView2 {
    /**
     * Set by createViewBinding; initView and setLoading reach the list through
     * binding.contentView.
     */
    public RootViewBinding binding;

    public static final int INITIAL_STATE = 0;

    public SettlementDetailAdapter adapter;
    public SettlementRecord record;

    @Override
    public final int getLayoutId(){
        // No layout resource id is returned, because the layout is inflated in createViewBinding.
        return 0;
    }

    @Override
    public final RootViewProvider createViewBinding(){
        View view = getLayoutInflater().inflate(R.layout.activity_settlement_record_detail, null, false);
        // Holds the id being looked up, so the exception names the first required view not found:
        // list_view is checked first, then title.
        int missingId = R.id.list_view;
        WidgetListView listView = (WidgetListView) ViewBindingUtils.findChildViewById(R.id.list_view, view);
        if(listView != null){
            missingId = R.id.title;
            TitleView titleView = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, view);
            if(titleView != null){
                // Both views were found, so the binding is built with the root ConstraintLayout
                // and stored in the field.
                return binding = new RootViewBinding((ConstraintLayout) view, listView, titleView, 1);
            }
        }
        // Reached when either lookup returned null; throws a NullPointerException naming the
        // missing resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(){
        // The record stays null when the extra is absent, and setLoading then returns without
        // loading anything.
        record = getIntent().getParcelableExtra("record");
        ((WidgetListView)binding.contentView).setAnInterface(this);
        ((WidgetListView)binding.contentView).getViewNoContent().setBottomMargin(60);
        // The first load runs as a refresh.
        setLoading(true);

        // Relies on getRecyclerAdapter having already created the adapter; item 0 is rebound so
        // that it reflects the record.
        adapter.record = record;
        adapter.notifyItemChanged(0);
    }

    @Override
    public final void initListener(){
        // ignore this method.
    }

    /**
     * Returns early when there is no record. startRefresh receives the refresh flag before the
     * page index is read for the request.
     */
    @Override
    public final void setLoading(final boolean refresh){
        if(record == null){
            return;
        }

        ((WidgetListView)binding.contentView).startRefresh(refresh);
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getSettlementDetails(((WidgetListView)binding.contentView).getPageIndex(), 20, record.getSettleMainId());
        HttpEngine.getInstance().request(request, new HttpObserver(0){
            @Override
            public final void onSuccess(Object o){
                RpBasePage rpBasePage = (RpBasePage) o;
                // A null page is passed on as zero total pages with no rows.
                if(rpBasePage == null){
                    ((WidgetListView)binding.contentView).updateData(0, null, refresh);
                }else{
                    List records = rpBasePage.getRecords();
                    ((WidgetListView)binding.contentView).updateData(rpBasePage.getTotalPages(), records, refresh);
                }
            }

            @Override
            public final void onFailure(ServerException e){
                ((WidgetListView)binding.contentView).stopRefresh(refresh);
                Logger2.log(Log.ERROR, SettlementRecordDetailActivity.this.tag, e.getLocalizedMessage());
                ToastUtils.showToast(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public final boolean hasMore(){
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<SettlementDetail> getRecyclerAdapter(){
        adapter = new SettlementDetailAdapter(this);
        return adapter;
    }

    @Override
    public final void onItemSelected(int position, Object object){
        SettlementDetail detail = (SettlementDetail)object;
    }
}
