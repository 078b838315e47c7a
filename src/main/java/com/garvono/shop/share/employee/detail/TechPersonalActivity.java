/*
 * Shows a technician's profile as read-only text with a photo album. EmployeeInfoPresenter calls
 * back through showEmployee, showBanners and showProjects. An album tap reaches onBannerClick: the
 * add tile checks storage permission and opens a one-photo picker whose result reaches
 * onDataLoaded, which uploads the file and passes the returned key to addImage, while any other
 * tile asks to delete. The edit, quit and service-project taps are handed to dispatchers built
 * with this activity.
 */
package com.garvono.shop.share.employee.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.platform.StoragePermissionList;
import com.garvono.shop.share.widget.TitleView;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.album.AlbumFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener6;
import unnamed.ActionClickListener8;
import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.BaseActivity5;
import unnamed.BannerAdapter;
import unnamed.BasePresenter4;
import unnamed.CallbackDispatcher;
import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.ConfirmDialog;
import unnamed.EmployeeInfoPresenter;
import unnamed.HomeView;
import unnamed.ImageLoader2;
import unnamed.PermissionCallback;
import unnamed.QiniuUploadUtil;
import unnamed.ToastUtils;

/**
 * A technician's profile: details, service projects and photo album; edit, service projects and
 * resignation are reached from here.
 */
public class TechPersonalActivity extends BaseActivity5 implements HomeView {
    /**
     * One list lives for the whole activity and is passed to getPermissions on every add tap.
     */
    public final StoragePermissionList permissions = new StoragePermissionList();
    public TitleView titleView;
    public ImageView avatarView;
    public TextView nameView;
    public TextView serialNoView;
    public TextView phoneView;
    public TextView categoryView;
    public TextView serviceProjectView;
    public RecyclerView albumRecycler;
    public Button quitButton;
    public Button editButton;
    public BannerAdapter albumAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tech_personal;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new EmployeeInfoPresenter(this);
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        avatarView = findViewById(R.id.img_avatar);
        nameView = findViewById(R.id.tv_name);
        serialNoView = findViewById(R.id.tv_serial_no);
        phoneView = findViewById(R.id.tv_phone);
        categoryView = findViewById(R.id.tv_category);
        serviceProjectView = findViewById(R.id.tv_service_project);
        albumRecycler = findViewById(R.id.recycler);
        quitButton = findViewById(R.id.btn_quit);
        editButton = findViewById(R.id.btn_edit);
        titleView.setTitleText("技师资料");

        albumAdapter = new BannerAdapter();
        albumAdapter.listener = new CallbackDispatcher(14, this);
        // Three album tiles per row.
        albumRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        albumRecycler.setAdapter(albumAdapter);
    }

    @Override
    public final void initListener() {
        editButton.setOnClickListener(new ActionClickListener6(25, this));
        quitButton.setOnClickListener(new ClickDispatcher4(25, this));
        // The service-project text line works as the button for the service projects.
        serviceProjectView.setOnClickListener(new ClickHandler4(26, this));
    }

    @Override
    public final void showEmployee(EmployeeInfo employee) {
        ImageLoader2.getInstance().display(avatarView, employee.getAvatarUrl(), R.mipmap.icon_avatar_default);
        // The header shows the nickname, not the name.
        nameView.setText(employee.getNickname());
        // Labels are built with String.format, so a null value prints as "null", for example
        // 编号：null.
        serialNoView.setText(String.format("编号：%s", employee.getSerialNo()));
        phoneView.setText(String.format("手机号：%s", employee.getPhone()));
        categoryView.setText(String.format("项目分类：%s", employee.getCategoryName()));
    }

    @Override
    public final void showBanners(List<BannerInfo> banners) {
        albumAdapter.setBanners(banners);
    }

    @Override
    public final void showProjects(List<ProjectInfo> projects) {
        // Starts with the 服务项目： label and appends every item name followed by a space, skipping
        // projects whose item list is null. For example, items A and B give "服务项目：A B" after trim.
        // With no items, only the label is shown.
        StringBuilder names = new StringBuilder("服务项目：");
        for (ProjectInfo project : projects) {
            if (project.getServiceItemList() == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData item : project.getServiceItemList()) {
                names.append(item.getItemName()).append(' ');
            }
        }
        serviceProjectView.setText(names.toString().trim());
    }

    /**
     * A null banner is the "add" tile: pick one photo for the album. A photo asks to be deleted.
     */
    public final void onBannerClick(int position, BannerInfo banner) {
        // There is no resign check here, so every tile tap is handled.
        if (banner == null) {
            getPermissions(permissions);
            checkPermissions(permissions, false, new PermissionCallback() {
                @Override
                public void onGranted() {
                    AlbumWorkflow workflow = new AppContextHolder(TechPersonalActivity.this).createHelper();
                    // Only one photo per pick, because onDataLoaded uploads only the first file.
                    workflow.selectLimit = 1;
                    workflow.resultCallback = new CallbackDispatcher2(0, TechPersonalActivity.this);
                    workflow.start();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
                }
            });
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.contentText.setText("确定删除该照片吗？");
        // The confirm listener is given this activity and the tapped banner.
        dialog.confirmListener = new ActionClickListener8(1, this, banner);
        dialog.show();
    }

    /**
     * The picked photo is uploaded, then added to the album under its storage key.
     */
    public final void onDataLoaded(ArrayList<AlbumFile> files) {
        // A null list, an empty list or a null first entry ends here with a toast and no upload.
        if (files == null || files.isEmpty() || files.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        // Uploads only the first file, passing its a field to QiniuUploadUtil.
        QiniuUploadUtil.getInstance().uploadPublic(this, files.get(0).a, new QiniuUploadUtil.UploadCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The key from the upload reply goes to the presenter. A reply without a key
                // throws JSONException and gets the same toast as a failed upload.
                try {
                    ((EmployeeInfoPresenter) presenter).addImage(response.getString("key"));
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
}
