/*
 * Drives an employee detail screen. onStart reads the id, list type and resign flag from the
 * launching intent, and onCreate then fires the requests those values select. Each request goes
 * through HttpEngine with an HttpObserver that registers its subscription through addDisposable,
 * and results are pushed to the view. The detail, avatar and image requests show the loading
 * indicator and hide it on both success and failure, while the album request shows none. A
 * successful avatar update reloads the detail, and a successful image upload reloads the album
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EmployeeInfoPresenter extends BasePresenter4<HomeView, Object> {
    /**
     * Set by loadEmployee only when the response is non-null; a failed or empty response leaves
     * the previous value, which starts as null.
     */
    public EmployeeInfo employeeInfo;
    /**
     * Defaults to 0 when the intent carries no "id" extra, and that 0 is then sent to every
     * request.
     */
    public long employeeId;
    public boolean resign;
    public final ArrayList<ProjectInfo.ProjectSubData> projectSubDataList = new ArrayList<>();
    /**
     * Null when the intent has no "type" extra; every equals check in onCreate then fails, so
     * neither the service list nor the album list is loaded.
     */
    public String listType;

    public EmployeeInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        // onCreate relies on the fields set here, so this must run first; otherwise onCreate
        // requests id 0 with a null list type.
        Intent intent = getIntent();
        this.employeeId = intent.getLongExtra("id", 0);
        this.listType = intent.getStringExtra("type");
        this.resign = intent.getBooleanExtra("resign", false);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onCreate() {
        // Resigned employees use the dimission-detail endpoint with its own callback, and all
        // others go through loadEmployee; exactly one detail request is made.
        if (this.resign) {
            this.view.showLoading();
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).getDimissionDetail(this.employeeId), new EmployeeInfoCallback(this));
        } else {
            loadEmployee();
        }
        // Only the "tech" list type also loads the service list.
        if ("tech".equals(this.listType)) {
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).getServiceList(this.employeeId), new ServiceListCallback(this));
        }
        // "tech", "bellmgr" and "floor" load the album banners; for "tech" this runs alongside the
        // service-list request.
        if ("tech".equals(this.listType) || "bellmgr".equals(this.listType) || "floor".equals(this.listType)) {
            loadProjects();
        }
    }

    public final void loadEmployee() {
        this.view.showLoading();
        // hideLoading runs on both paths, so the indicator never stays up; a null success body
        // updates neither the field nor the view.
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).getEmployeeDetail(this.employeeId), new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable disposable) {
                EmployeeInfoPresenter.this.addDisposable(disposable);
            }

            @Override
            public final void onFailure(ServerException serverException) {
                EmployeeInfoPresenter.this.view.hideLoading();
                EmployeeInfoPresenter.showError(EmployeeInfoPresenter.this, serverException);
            }

            @Override
            public final void onSuccess2(Object obj) {
                EmployeeInfo info = (EmployeeInfo) obj;
                EmployeeInfoPresenter.this.view.hideLoading();
                if (info != null) {
                    EmployeeInfoPresenter.this.employeeInfo = info;
                    EmployeeInfoPresenter.this.view.showEmployee(info);
                }
            }
        });
    }

    public final void loadProjects() {
        // No loading indicator is shown here, so a failure only logs and toasts.
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).getAlbumList(this.employeeId), new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable disposable) {
                EmployeeInfoPresenter.this.addDisposable(disposable);
            }

            @Override
            public final void onFailure(ServerException serverException) {
                EmployeeInfoPresenter.showError(EmployeeInfoPresenter.this, serverException);
            }

            @Override
            public final void onSuccess2(Object obj) {
                // The body is cast to a raw List and passed to the view unchanged; a null body is
                // skipped.
                List list = (List) obj;
                if (list != null) {
                    EmployeeInfoPresenter.this.view.showBanners(list);
                }
            }
        });
    }

    public final void updateAvatar(String str) {
        this.view.showLoading();
        // Sends a new EmployeeInfo that carries only the id and the new avatar, not the loaded
        // employeeInfo.
        EmployeeInfo info = new EmployeeInfo();
        info.setId(this.employeeId);
        info.setAvatar(str);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).updateClub(info), new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable disposable) {
                EmployeeInfoPresenter.this.addDisposable(disposable);
            }

            @Override
            public final void onFailure(ServerException serverException) {
                EmployeeInfoPresenter.this.view.hideLoading();
                EmployeeInfoPresenter.showError(EmployeeInfoPresenter.this, serverException);
            }

            @Override
            public final void onSuccess2(Object obj) {
                EmployeeInfoPresenter.this.view.hideLoading();
                EmployeeInfoPresenter.this.view.showToast("头像更改成功");
                // Reloads the detail so the view picks up the new avatar from the server.
                EmployeeInfoPresenter.this.loadEmployee();
            }
        });
    }

    public final void addImage(String str) {
        this.view.showLoading();
        // Request body keys are "techId" (the employee id) and "image" (the given string).
        HashMap hashMap = new HashMap();
        hashMap.put("techId", Long.valueOf(this.employeeId));
        hashMap.put("image", str);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).createAlbum(HttpParamUtil.createBody(hashMap)), new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable disposable) {
                EmployeeInfoPresenter.this.addDisposable(disposable);
            }

            @Override
            public final void onFailure(ServerException serverException) {
                EmployeeInfoPresenter.this.view.hideLoading();
                EmployeeInfoPresenter.showError(EmployeeInfoPresenter.this, serverException);
            }

            @Override
            public final void onSuccess2(Object obj) {
                EmployeeInfoPresenter.this.view.hideLoading();
                EmployeeInfoPresenter.this.view.showToast("添加成功");
                // Reloads the album so the new image shows up among the banners.
                EmployeeInfoPresenter.this.loadProjects();
            }
        });
    }

    /**
     * Static helper that takes the presenter explicitly so the anonymous observers can share it;
     * it logs the localized message at error level under the presenter's tag, then shows the same
     * text as a toast.
     */
    public static void showError(EmployeeInfoPresenter employeeInfoPresenter, ServerException serverException) {
        String localizedMessage = serverException.getLocalizedMessage();
        Logger2.log(Log.ERROR, employeeInfoPresenter.tag, localizedMessage);
        employeeInfoPresenter.view.showToast(serverException.getLocalizedMessage());
    }
}
