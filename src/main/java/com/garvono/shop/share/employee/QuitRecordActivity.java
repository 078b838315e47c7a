/*
 * Searchable list of resigned employees, filtered by the phone text field and loaded 20 per page.
 * The first page is requested once in initView, and the search button is wired to a listener that
 * holds this activity. Each load hides the keyboard, reads the current phone text and hands the
 * server's page, or its error, back to the list view. Tapping a row opens the employee detail
 * screen marked as resigned.
 */
package com.garvono.shop.share.employee;

import android.content.Intent;
import android.widget.Button;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import unnamed.AppUtils;
import unnamed.ActivityListView2;
import unnamed.BaseActivity5;
import unnamed.ClickDispatcher4;
import unnamed.EmployeeRecordAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ShopShareApi;

public class QuitRecordActivity extends BaseActivity5 implements ActivityListView2 {

    public static final int initialPage = 0;

    public ClearEditText phoneEditText;
    public Button searchButton;
    public WidgetListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quit_record;
    }

    @Override
    public final void initView() {
        phoneEditText = findViewById(R.id.edt_phone);
        searchButton = findViewById(R.id.btn_search);
        listView = findViewById(R.id.list_view);
        listView.setAnInterface(this);
        // Loads only when the activity is created, not in onStart, so coming back from the detail
        // screen keeps the rows already shown.
        setLoading(true);
    }

    @Override
    public final void initListener() {
        searchButton.setOnClickListener(new ClickDispatcher4(21,this));
    }

    @Override
    public final boolean hasMore() {
        // Always true; paging is bounded only by the total page count given to updateData.
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<EmployeeInfo> getRecyclerAdapter() {
        // Same adapter as the role list, but created with true instead of false.
        return new EmployeeRecordAdapter(QuitRecordActivity.this, true);
    }

    @Override
    public final void setLoading(boolean clear) {
        // The keyboard is hidden first, since a search tap normally arrives while the phone field
        // has focus.
        hideKeyboard();
        // The phone text is read again on every load, so later pages follow whatever the field
        // holds at that moment, not the text used for the first page.
        String phone = phoneEditText.getText().toString();
        listView.startRefresh(clear);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).getDimissionPage(phone,
                listView.getPageIndex(), 20);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<EmployeeInfo>>(0) {
            @Override
            public void onSuccess2(RpBasePage<EmployeeInfo> bean) {
                if (bean == null) {
                    // A null body counts as zero pages with no records, which ends the refresh
                    // with an empty list.
                    listView.updateData(0,null,clear);
                    return;
                }
                listView.updateData(bean.getTotalPages(),bean.getRecords(),clear);
            }

            @Override
            public void onFailure(ServerException e) {
                listView.stopRefresh(clear);
                showError(e);
            }
        });

    }

    @Override
    public final void onItemSelected(int position, Object item) {
        EmployeeInfo employeeInfo = (EmployeeInfo)item;
        String type = employeeInfo.getRoleType();
        // getId rather than getEmployeeId is sent as "id" for resigned records.
        long id = employeeInfo.getId();

        Intent intent = new Intent(QuitRecordActivity.this, EmployeeDetailActivity.class);
        intent.putExtra("type",type);
        // true tells the detail screen that the record belongs to a resigned employee.
        intent.putExtra("resign",true);
        intent.putExtra("id",id);
        AppUtils.startActivityForResultAnim(QuitRecordActivity.this, intent);
    }
}
