/*
 * Lists the employees of one role in pages of 20 and opens an employee's detail screen when a row
 * is tapped. The role comes from the "role" intent extra, chooses the title text and is sent as
 * the list filter. The list view calls back into this activity through ActivityListView2 for
 * paging, the adapter and item taps. onStart reloads from the first page each time the screen
 * becomes visible, and both results and failures are handed back to the list view.
 */
package com.garvono.shop.share.employee;

import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import unnamed.ActivityClickListener;
import unnamed.ActivityListView2;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.EmployeeRecordAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ShopShareApi;

public class EmployeeRoleListActivity extends BaseActivity5 implements ActivityListView2 {
    public TitleView titleView;
    public WidgetListView listView;
    /**
     * Read once in initView and reused by every page request.
     */
    public String role = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_employee_role_list;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        listView = findViewById(R.id.list_view);
        listView.setAnInterface(this);

        role = getIntent().getStringExtra("role");

        String str = "";
        // The "role" extra must be present, because a switch on a null String throws
        // NullPointerException; any key not listed leaves the title as the empty string.
        switch (role) {
            case "tech":
                str = "技师管理";
                break;
            case "mgr":
                str = "经理管理";
                break;
            case "bellmgr":
                str = "钟房管理";
                break;
            case "floor":
                str = "楼面管理";
                break;
            case "cashier":
                str = "收银员管理";
                break;
            case "warehouse":
                str = "库管管理";
                break;
        }
        titleView.setTitleText(str);
    }

    @Override
    public final void initListener() {
        titleView.setRightMenuListener(new ActivityClickListener(24, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Passing true asks the list view to start over rather than append, so returning to this
        // screen drops pages loaded earlier.
        setLoading(true);

    }

    @Override
    public final void setLoading(boolean clear) {
        // The page index is read after startRefresh(clear) has run, so the request uses whatever
        // index that call leaves behind.
        listView.startRefresh(clear);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).getEmployeePage(
                listView.getPageIndex(), 20, role, null, null);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<EmployeeInfo>>(0) {
            @Override
            public void onSuccess2(RpBasePage<EmployeeInfo> bean) {
                if (bean == null) {
                    // A null body is treated as zero pages with no records, so the list still
                    // finishes its refresh.
                    listView.updateData(0, null, clear);
                    return;
                }
                listView.updateData(bean.getTotalPages(), bean.getRecords(), clear);
            }

            @Override
            public void onFailure(ServerException e) {
                // The refresh indicator is stopped before the error is shown, so a failed load
                // does not leave the list spinning.
                listView.stopRefresh(clear);
                showError(e);
            }
        });
    }

    @Override
    public final boolean hasMore() {
        // Always true; the page count passed to updateData is all the list view receives about how
        // far paging can go.
        return true;
    }

    @Override
    public final BaseRecyclerAdapter<EmployeeInfo> getRecyclerAdapter() {
        return new EmployeeRecordAdapter(EmployeeRoleListActivity.this, false);
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        EmployeeInfo employeeInfo = (EmployeeInfo) item;
        String type = employeeInfo.getRoleType();
        // getEmployeeId is used here, while the resigned-record list sends getId for the same
        // extra.
        long id = employeeInfo.getEmployeeId();

        Intent intent = new Intent(EmployeeRoleListActivity.this, EmployeeDetailActivity.class);
        intent.putExtra("type", type);
        // false marks a current employee, in contrast to the resigned-record list, which sends
        // true.
        intent.putExtra("resign", false);
        intent.putExtra("id", id);
        AppUtils.startActivityForResultAnim(EmployeeRoleListActivity.this, intent);
    }
}
