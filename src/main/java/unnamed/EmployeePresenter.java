/*
 * Drives the technician edit screen. It reads the technician id and type from the launching
 * intent, loads the technician detail from the server, saves edits, and opens the editor screen
 * for a chosen field. The loaded detail is cached in employee, which openEditor needs before it
 * does anything. Each request shows loading, registers its subscription with the presenter and
 * reports failures through showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdatePwdActivity;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;
import com.garvono.shop.share.employee.add.UpdateSpecialtyActivity;

import java.util.ArrayList;

/**
 * 编辑技师
 */
public final class EmployeePresenter extends BasePresenter4<TechSelectView, Object> {
    /**
     * Set only by a successful load with non-null data; while it is null, openEditor returns at
     * once.
     */
    public EmployeeInfo employee;                  // 技师实体
    public long employeeId;                        // 技师id
    public String type;                           // 技师类型
    /**
     * Passed to the service project editor; this class only reads it.
     */
    public final ArrayList<ProjectInfo.ProjectSubData> selectedServices = new ArrayList<>();     // 服务项目

    public EmployeePresenter(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        // 请求技师详情
        loadEmployee();
    }

    @Override
    public final void onStart() {
        // 读取技师id与类型
        Intent intent = getIntent();
        // A missing id extra gives 0, and a missing type extra leaves type null.
        employeeId = intent.getLongExtra("id", 0L);
        type = intent.getStringExtra("type");
        intent.getBooleanExtra("resign", false);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * 请求技师详情
     */
    public final void loadEmployee() {
        // The loading shown here is hidden in both the failure and the success callback.
        view.showLoading();
        HttpRequest ws =
                HttpEngine.getInstance().getService(ShopShareApi.class).getEmployeeDetail(employeeId);
        HttpEngine.getInstance().request(ws, new HttpObserver(0) {
            @Override
            public void onSubscribeDirect(Disposable subscription) {
                EmployeePresenter.this.addDisposable(subscription);
            }

            @Override
            public void onFailure(ServerException exception) {
                view.hideLoading();
                EmployeePresenter.showError(EmployeePresenter.this, exception);
            }

            @Override
            public void onSuccess2(Object data) {
                EmployeeInfo log = (EmployeeInfo) data;
                view.hideLoading();
                // A null body hides loading but keeps the previous employee and what the view
                // shows.
                if (log != null) {
                    employee = log;
                    view.showEmployee(log);
                }
            }
        });
    }

    /**
     * 修改技师信息
     */
    public final void saveEmployee(EmployeeInfo employeeInfo) {
        view.showLoading();
        HttpRequest ws =
                HttpEngine.getInstance().getService(ShopShareApi.class).saveEmployee(employeeInfo);
        HttpEngine.getInstance().request(ws, new HttpObserver(0) {
            @Override
            public void onSubscribeDirect(Disposable subscription) {
                EmployeePresenter.this.addDisposable(subscription);
            }

            @Override
            public void onFailure(ServerException exception) {
                view.hideLoading();
                EmployeePresenter.showError(EmployeePresenter.this, exception);
                // After a failed save the detail is reloaded, so showEmployee runs again with the
                // server's values.
                loadEmployee();
            }

            @Override
            public void onSuccess2(Object data) {
                view.hideLoading();
                view.showToast("修改成功");
            }
        });
    }

    /**
     * Opens the editor for a field. "pwd", "specialty" and "service" map to their own screens, and
     * any other value opens the general editor with that value as its type extra. First the cached
     * employee gets the presenter's role type, so every editor receives it.
     */
    public final void openEditor(String type) {
        if (employee == null) {
            return;
        }
        employee.setRoleType(this.type);
        // These editors are started for a result with the context cast to Activity, so the
        // presenter's context must be an Activity.
        if ("pwd".equals(type)) {
            Context context = getContext();
            Intent intent = new Intent(context, UpdatePwdActivity.class);
            intent.putExtra("employee", employee);
            AppUtils.startActivityForResultAnim((Activity) context, intent);
        } else if ("specialty".equals(type)) {
            Context context = getContext();
            Intent intent = new Intent(context, UpdateSpecialtyActivity.class);
            intent.putExtra("employee", employee);
            AppUtils.startActivityForResultAnim((Activity) context, intent);
        } else if ("service".equals(type)) {
            // The service editor also receives the selected services list.
            UpdateServiceProjectActivity.launch(getContext(), employee, selectedServices);
        } else {
            Context context = getContext();
            Intent intent = new Intent(context, UpdateEmployeeActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("employee", employee);
            AppUtils.startActivityForResultAnim((Activity) context, intent);
        }
    }

    /**
     * Shared by the load and save failure paths: logs the localized message and shows it as a
     * toast.
     */
    public static void showError(EmployeePresenter presenter, ServerException e) {
        Logger2.log(Log.ERROR, presenter.tag, e.getLocalizedMessage());
        presenter.view.showToast(e.getLocalizedMessage());
    }
}
