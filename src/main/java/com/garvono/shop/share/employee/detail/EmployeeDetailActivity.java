/*
 * Shows one employee's record and routes every edit. initViews reads the role and the resign flag
 * from the Intent, hides the forms that role lacks, builds the pickers and dialogs and, for techs,
 * requests the category list. initListener attaches listeners only after resign has been read in
 * initViews. EmployeeEditPresenter calls back through showEmployee, showProjectCategories,
 * showBanners and showProjects. An album tap reaches onBannerSelected: the add tile checks storage
 * permission and starts a one-photo picker whose result reaches onResult, which uploads the file
 * and passes the returned key to the presenter.
 */
package com.garvono.shop.share.employee.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.employee.edit.GenderList;
import com.garvono.shop.share.platform.StoragePermissionList;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.album.AlbumFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.BaseActivity5;
import unnamed.BannerAdapter;
import unnamed.BasePresenter4;
import unnamed.BottomListDialog;
import unnamed.CallbackDispatcher2;
import unnamed.CallbackDispatcher3;
import unnamed.ConfirmDialog;
import unnamed.DialogClickListener;
import unnamed.DialogConfirmListener;
import unnamed.DispatchListener;
import unnamed.EmployeeDetailClickListener2;
import unnamed.EmployeeDetailClickListener3;
import unnamed.EmployeeEditPresenter;
import unnamed.HomeView2;
import unnamed.HttpObserver;
import unnamed.ImageLoader2;
import unnamed.PermissionCallback;
import unnamed.QiniuUploadUtil;
import unnamed.ResignCallback;
import unnamed.ShopShareApi;
import unnamed.SwitchClickListener;
import unnamed.SwitchListener;
import unnamed.ToastUtils;

/**
 * One employee's details, opened with the extras "id", "type" (role) and "resign" (a resignation
 * record). Each row opens its editor; gender and category are picked here; techs, bell room and
 * floor staff have a photo album. A current employee can resign, a former one can be re-employed.
 */
public class EmployeeDetailActivity extends BaseActivity5 implements HomeView2 {
    public static final int DEFAULT_VALUE = 0;

    public TitleView titleView;
    public ImageView avatarView;
    public InputOperateFormView loginNameForm;
    public InputOperateFormView nameForm;
    public InputOperateFormView nicknameForm;
    public InputOperateFormView phoneForm;
    public InputOperateFormView serialNoForm;
    public InputOperateFormView genderForm;
    public InputOperateFormView categoryItem;
    public InputOperateFormView pwdForm;
    public InputOperateFormView serviceForm;
    public RecyclerView albumRecycler;
    public Button operateButton;
    public BannerAdapter bannerAdapter;

    /**
     * Holds the fixed gender choices from GenderList. Its item clicks go to CallbackDispatcher2
     * together with this activity.
     */
    public BottomListDialog<BottomListData> bottomListPicker;
    /**
     * Gets no items in initViews; showProjectCategories fills it once the category request
     * succeeds, so until then it has nothing set.
     */
    public BottomListDialog<BottomListData> categoryPicker;
    /** Confirms re-employing a former employee. */
    public ConfirmDialog dialog;
    /** Confirms the resignation of a current employee. */
    public ConfirmDialog operateDialog;

    /**
     * Wraps the info block. collapsePanel, expandPanel and animatePanel act on the wrapped view.
     */
    public MovePanel infoPanel;
    public MovePanel movePanel;
    /**
     * MoveStateCallback sets this to false when it runs at the end of an animatePanel animation.
     */
    public boolean moveMode;

    /**
     * Null when the extra is missing. Every role test below then fails, so only the serial number
     * and gender rows stay visible.
     */
    public String type;
    /**
     * Defaults to false when the extra is absent, so the screen then treats the employee as
     * current.
     */
    public boolean resign;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_employee_detail;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new EmployeeEditPresenter(this);
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        avatarView = findViewById(R.id.img_avatar);
        loginNameForm = findViewById(R.id.edt_login_name);
        nameForm = findViewById(R.id.firstName);
        nicknameForm = findViewById(R.id.nickname);
        phoneForm = findViewById(R.id.phone);
        serialNoForm = findViewById(R.id.edt_serial_no);
        genderForm = findViewById(R.id.gender);
        categoryItem = findViewById(R.id.category);
        pwdForm = findViewById(R.id.edt_login_pwd);
        serviceForm = findViewById(R.id.service);
        albumRecycler = findViewById(R.id.recycler);
        operateButton = findViewById(R.id.btn_operate);
        infoPanel = new MovePanel(findViewById(R.id.ly_info));
        movePanel = new MovePanel(operateButton);
        titleView.setTitleText("员工资料");

        type = getIntent().getStringExtra("type");
        resign = getIntent().getBooleanExtra("resign", false);
        boolean tech = "tech".equals(type);
        // A role counts as login when it is mgr, cashier, warehouse or bellmgr. Login roles show a
        // login name and password; every other role shows a serial number and gender instead.
        boolean login = "mgr".equals(type) || "cashier".equals(type) || "warehouse".equals(type) || "bellmgr".equals(type);
        // Techs and floor staff are known by serial number and gender, the others log in.
        loginNameForm.setVisibility(login ? View.VISIBLE : View.GONE);
        pwdForm.setVisibility(login ? View.VISIBLE : View.GONE);
        serialNoForm.setVisibility(login ? View.GONE : View.VISIBLE);
        genderForm.setVisibility(login ? View.GONE : View.VISIBLE);
        nameForm.setVisibility(tech ? View.VISIBLE : View.GONE);
        categoryItem.setVisibility(tech ? View.VISIBLE : View.GONE);
        serviceForm.setVisibility(tech ? View.VISIBLE : View.GONE);
        // The album also shows for bellmgr, even though it is a login role. A bellmgr therefore
        // sees login name, password and photos, but no serial number or gender.
        albumRecycler.setVisibility(tech || "bellmgr".equals(type) || "floor".equals(type) ? View.VISIBLE : View.GONE);

        bannerAdapter = new BannerAdapter();
        bannerAdapter.listener = new DispatchListener(11, this);
        // Four album tiles per row.
        albumRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        albumRecycler.setAdapter(bannerAdapter);

        bottomListPicker = new BottomListDialog<>(this);
        // Gender choices are fixed, so they are set once here; category choices arrive later from
        // the network.
        bottomListPicker.setItems(new GenderList());
        bottomListPicker.setItemClickListener(new CallbackDispatcher2(17, this));
        categoryPicker = new BottomListDialog<>(this);
        categoryPicker.setItemClickListener(new SwitchListener(12, this));

        dialog = new ConfirmDialog(this);
        dialog.contentText.setText("确定让该员工重新入职吗？");
        dialog.confirmListener = new DialogClickListener(2, this);
        operateDialog = new ConfirmDialog(this);
        operateDialog.contentText.setText("确定让该员工离职吗？");
        // A confirmed resignation calls resignEmployee directly, while the re-employ dialog goes
        // through DialogClickListener.
        operateDialog.confirmListener = (d, which) -> resignEmployee();
        // One button serves both actions, and initListener attaches the handler that matches
        // resign.
        operateButton.setText(resign ? "重新入职" : "离职");

        // Only techs have a category row, so only techs request the list. It is sent from
        // initViews so the picker can be filled before the row is tapped.
        if (tech) {
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).getCategoryCountList(1),
                    new HttpObserver<List<ProjectCategoryInfo>>(0) {
                        @Override
                        public void onSuccess2(List<ProjectCategoryInfo> list) {
                            // A null or empty reply leaves the picker as it is.
                            if (list != null && !list.isEmpty()) {
                                showProjectCategories(list);
                            }
                        }

                        @Override
                        public void onFailure(ServerException e) {
                            // On failure the error is shown and the picker keeps no items.
                            showError(e);
                        }
                    });
        }
    }

    @Override
    public final void initListener() {
        // A resignation record is read-only apart from re-employing.
        if (resign) {
            operateButton.setOnClickListener(new EmployeeDetailClickListener2(this, 1));
            // Returning here leaves every form row without a click handler, so nothing but the
            // button reacts.
            return;
        }
        operateButton.setOnClickListener(new SwitchClickListener(2, this));
        // The cast relies on createPresenter returning EmployeeEditPresenter; onResult and
        // resignEmployee make the same cast.
        EmployeeEditPresenter editPresenter = (EmployeeEditPresenter) presenter;
        // Each text row opens the presenter's editor under its field key. Serial number, password
        // and services use their own listeners.
        loginNameForm.setSelectClick(v -> editPresenter.openEditor("loginName"));
        nameForm.setSelectClick(v -> editPresenter.openEditor("firstName"));
        nicknameForm.setSelectClick(v -> editPresenter.openEditor("nickname"));
        phoneForm.setSelectClick(v -> editPresenter.openEditor("phone"));
        serialNoForm.setSelectClick(new EmployeeDetailClickListener3(this, 1));
        // Gender and category are picked in place, with the dialogs built in initViews.
        genderForm.setSelectClick(v -> bottomListPicker.show());
        categoryItem.setSelectClick(v -> categoryPicker.show());
        pwdForm.setSelectClick(new EmployeeDetailClickListener2(this, 2));
        serviceForm.setSelectClick(new EmployeeDetailClickListener2(this, 0));
    }

    @Override
    public final void showEmployee(EmployeeInfo employee) {
        // Passes the default avatar resource along with the URL.
        ImageLoader2.getInstance().display(avatarView, employee.getAvatarUrl(), R.mipmap.icon_avatar_default);
        // Every row gets its value whether or not it is visible for this role.
        loginNameForm.setFormContent(employee.getLoginName());
        nameForm.setFormContent(employee.getName());
        nicknameForm.setFormContent(employee.getNickname());
        phoneForm.setFormContent(employee.getPhone());
        serialNoForm.setFormContent(employee.getSerialNo());
        // Code 1 is 男, as in GenderList.
        genderForm.setFormContent(employee.getGender() == 1 ? "男" : "女");
        categoryItem.setFormContent(employee.getCategoryName());
    }

    @Override
    public final void showProjectCategories(List<ProjectCategoryInfo> list) {
        // Rebuilds the items from scratch on every call. Each item shows the category name and
        // carries the id as text in code; for example, id 7 named Foot becomes content "Foot" with
        // code "7".
        ArrayList<BottomListData> items = new ArrayList<>();
        for (ProjectCategoryInfo category : list) {
            BottomListData data = new BottomListData();
            data.setContent(category.getCategoryName());
            data.setCode(String.valueOf(category.getCategoryId()));
            items.add(data);
        }
        categoryPicker.setItems(items);
    }

    @Override
    public final void showBanners(List<BannerInfo> list) {
        bannerAdapter.setBanners(list);
    }

    @Override
    public final void showProjects(List<ProjectInfo> list) {
        // Joins the service item names of all projects with spaces, skipping projects whose item
        // list is null. For example, items A and B followed by C give "A B C". trim drops the
        // trailing space, and an empty list gives an empty string.
        StringBuilder names = new StringBuilder();
        for (ProjectInfo project : list) {
            if (project.getServiceItemList() == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData item : project.getServiceItemList()) {
                names.append(item.getItemName()).append(' ');
            }
        }
        serviceForm.setFormContent(names.toString().trim());
    }

    /**
     * A null banner is the "add" tile: pick one photo for the album. A photo asks to be deleted.
     */
    public final void onBannerSelected(int position, BannerInfo banner) {
        // A former employee's album ignores taps, so photos can be neither added nor deleted.
        if (resign) {
            return;
        }
        if (banner == null) {
            // A fresh permission list is built for every add tap.
            StoragePermissionList permissions = new StoragePermissionList();
            getPermissions(permissions);
            checkPermissions(permissions, false, new PermissionCallback() {
                @Override
                public void onGranted() {
                    AlbumWorkflow workflow = new AppContextHolder(EmployeeDetailActivity.this).createHelper();
                    // Only one photo per pick, because onResult uploads only the first file.
                    workflow.selectLimit = 1;
                    workflow.resultCallback = new CallbackDispatcher3(12, EmployeeDetailActivity.this);
                    workflow.start();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
                }
            });
            return;
        }
        // Deleting needs confirmation. The confirm listener is given this activity and the tapped
        // banner.
        ConfirmDialog deleteDialog = new ConfirmDialog(this);
        deleteDialog.contentText.setText("确定删除该照片吗？");
        deleteDialog.confirmListener = new DialogConfirmListener(0, this, banner);
        deleteDialog.show();
    }

    /**
     * The picked photo is uploaded, then added to the album under its storage key.
     */
    public final void onResult(ArrayList<AlbumFile> files) {
        // A null list, an empty list or a null first entry ends here with a toast and no upload.
        if (files == null || files.isEmpty() || files.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        // Uploads only the first file, passing its a field to QiniuUploadUtil.
        QiniuUploadUtil.getInstance().uploadPublic(this, files.get(0).a, new QiniuUploadUtil.UploadCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The key from the upload reply is what the presenter stores. A reply without a
                // key throws JSONException and gets the same toast as a failed upload.
                try {
                    ((EmployeeEditPresenter) presenter).addTechImage(response.getString("key"));
                } catch (JSONException e) {
                    ToastUtils.showToast("上传图片失败，请重新选择");
                }
            }

            @Override
            public void onFailure(String key, ResponseInfo info, JSONObject response) {
                // On failure nothing is added to the album.
                ToastUtils.showToast("上传图片失败，请重新选择");
            }
        });
    }

    public final void resignEmployee() {
        // The id goes under the key techId whatever the role, and the request body is built from
        // this map by HttpParamUtil.
        EmployeeEditPresenter editPresenter = (EmployeeEditPresenter) presenter;
        HashMap<String, Object> params = new HashMap<>();
        params.put("techId", editPresenter.employeeId);
        // Loading is shown before the request; ResignCallback, built on the presenter, receives
        // the reply.
        showLoading();
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class)
                .createDimission(HttpParamUtil.createBody(params)), new ResignCallback(editPresenter));
    }

    public final void collapsePanel(MovePanel panel) {
        // Hides the panel at once, with no animation.
        panel.view.setVisibility(View.GONE);
    }

    public final void expandPanel(MovePanel panel) {
        // Shows the panel at once, with no animation.
        panel.view.setVisibility(View.VISIBLE);
    }

    /** Slides the panel in (show) or out, then runs the callback. */
    public final void animatePanel(MovePanel panel, boolean show, MoveStateCallback callback) {
        // Fades alpha to 1 or 0 over 200 ms, then runs callback. Visibility is never changed, so a
        // faded-out panel still takes its space in the layout.
        panel.view.animate().alpha(show ? 1f : 0f).setDuration(200).withEndAction(callback).start();
    }

    /** A part of the screen that move mode shows or hides. */
    public static final class MovePanel {
        public final View view;

        public MovePanel(View view) {
            this.view = view;
        }
    }

    /** Ends move mode once the panel has moved. */
    public static final class MoveStateCallback implements Runnable {
        /**
         * Holds the activity whose moveMode run clears.
         */
        public final EmployeeDetailActivity host;

        public MoveStateCallback(EmployeeDetailActivity host) {
            this.host = host;
        }

        @Override
        public void run() {
            host.moveMode = false;
        }
    }
}
