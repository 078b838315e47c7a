/*
 * Staff screen that shows a category list above an employee list and opens a personal page for the
 * tapped employee. initView sets up the category RecyclerView and requests the category counts
 * once, and the employee list is reloaded on every onStart. setLoading sends one request with the
 * role, the phone text and an optional employee id as filters, and asks for 9999 rows so
 * everything arrives in a single page. The requesting flag lets only one list request run at a
 * time; both callbacks clear it.
 */
package com.garvono.shop.share.employee;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.HashMap;
import java.util.List;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.ActivityListView2;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher3;
import unnamed.CategoryAdapter;
import unnamed.CategoryCountCallback;
import unnamed.CommonHelper;
import unnamed.EmployeeAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ShopShareApi;

public class TeachManageActivity extends BaseActivity5 implements ActivityListView2 {

    public static final int initialPage = 0;

    public TitleView titleView;
    public ClearEditText phoneEditText;
    public Button searchButton;
    public RecyclerView categoryRecyclerView;
    public WidgetListView listView;
    public CategoryAdapter categoryAdapter;
    public String role = null;
    /**
     * -1 means no employee filter, and setLoading then sends null in its place.
     */
    public long employeeId = -1;
    /**
     * Set just before the list request is sent and cleared in both onSuccess2 and onFailure, so a
     * failed request does not block later loads.
     */
    public boolean requesting = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teach_manage;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        phoneEditText = findViewById(R.id.edt_phone);
        searchButton = findViewById(R.id.btn_search);
        categoryRecyclerView = findViewById(R.id.recycler_category);
        listView = findViewById(R.id.list_view);
        categoryAdapter = new CategoryAdapter();
        // Category taps go to a listener that holds this activity, separate from the employee
        // list's item callback.
        categoryAdapter.listener = new CallbackDispatcher3(10,this);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryRecyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecyclerView);
        categoryRecyclerView.setAdapter(categoryAdapter);

        listView.setAnInterface(this);
        // Pull-to-refresh is off, so loads come only from onStart and the search or menu
        // listeners.
        listView.setRefreshEnable(false);

        role = getIntent().getStringExtra("role");

        // Category counts are fetched once per activity creation, unlike the employee list, which
        // reloads on each onStart.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).getCategoryCountList(1);
        HttpEngine.getInstance().request(request, new CategoryCountCallback(this));
    }

    @Override
    public final void initListener() {
        titleView.setRightMenuListener(new ActionClickListener10(24,this));
        searchButton.setOnClickListener(new ActionClickListener6(22,this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        setLoading(true);
    }

    @Override
    public final void setLoading(boolean clear) {
        hideKeyboard();
        String phone = phoneEditText.getText().toString();
        listView.startRefresh(clear);
        // startRefresh runs before this check, so a call made while a request is pending still
        // starts the refresh display but sends nothing; the pending response then updates the list
        // using the clear value captured by the earlier call.
        if (requesting)
            return;
        requesting = true;
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).getEmployeePage(
                listView.getPageIndex(), 9999, role, phone, employeeId == -1 ? null : employeeId);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<EmployeeInfo>>(0) {

            @Override
            public void onSuccess2(RpBasePage<EmployeeInfo> bean) {
                requesting = false;
                if (bean == null) {
                    // A null body is shown as zero pages with no records.
                    listView.updateData(0, null, clear);
                    return;
                }
                listView.updateData(bean.getTotalPages(), bean.getRecords(), clear);
            }

            @Override
            public void onFailure(ServerException e) {
                // Cleared before the list and error handling, so a retry started from showError's
                // result is not rejected by the guard.
                requesting = false;
                listView.stopRefresh(clear);
                showError(e);
            }
        });
    }

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<EmployeeInfo> getRecyclerAdapter() {
        return new EmployeeAdapter(TeachManageActivity.this);
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        EmployeeInfo employeeInfo = (EmployeeInfo) item;
        String type = employeeInfo.getRoleType();
        // The employee id, not the record id, is what TechPersonalActivity receives as "id".
        long id = employeeInfo.getEmployeeId();

        Intent intent = new Intent(TeachManageActivity.this, TechPersonalActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resign", false);
        intent.putExtra("id", id);
        AppUtils.startActivityForResultAnim(TeachManageActivity.this, intent);
    }
}
