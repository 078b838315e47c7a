/*
 * Lets the user pick a replacement service item for one technician's service. setupViews reads
 * serviceId and techId from the intent, using -1 when absent, requests that technician's item list
 * with getTechItemList, and passes the reply to UpdateProjectListCallback; the items are shown
 * through ServiceItemAdapter3. onItemSelected stores the chosen item in selectedService and
 * relabels the confirm button with its name. The confirm button opens a reused ConfirmDialog
 * naming the new item, whose confirm action is an UpdateProjectDialogListener bound to this
 * activity.
 */
package com.garvono.shop.share.room.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceItemInfo;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ServiceItemAdapter3;
import unnamed.ShopApi;
import unnamed.UpdateProjectDialogListener;
import unnamed.UpdateProjectListCallback;

@Deprecated
public class UpdateProjectActivity extends BaseActivity5 implements ItemSelectListener {
    public static final int DEFAULT_INT = 0;

    public TextView otherProjectCountView;// 其他项目数量
    public RecyclerView recyclerView;
    public Group noProjectGroup;
    public Group bottomButtonGroup;
    public Button confirmButton;

    /**
     * The adapter's item events go through a CallbackDispatcher bound to this activity.
     */
    public ServiceItemAdapter3 adapter;

    /**
     * Set by onItemSelected and read when the confirm dialog is built; it holds nothing until the
     * first selection.
     */
    public ServiceItemInfo selectedService;

    public long serviceId;// 服务项目id
    public long techId;// 技师id


    @Override
    public final int getLayoutResId() {
        return R.layout.activity_update_project;
    }

    @Override
    public final void setupViews() {
        TitleView titleView = findViewById(R.id.title);
        otherProjectCountView = findViewById(R.id.tv_other_project_count);
        recyclerView = findViewById(R.id.recycler);
        noProjectGroup = findViewById(R.id.group_no_project);
        bottomButtonGroup = findViewById(R.id.group_bottom_btn);
        confirmButton = findViewById(R.id.btn_confirm);

        adapter = new ServiceItemAdapter3();
        adapter.itemSelectListener = new CallbackDispatcher(25, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // Both ids default to -1 when the extra is missing, and techId is sent unchanged to
        // getTechItemList.
        serviceId = getIntent().getLongExtra("serviceId", -1L);
        techId = getIntent().getLongExtra("techId", -1L);

        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class)//
                .getTechItemList(techId);
        HttpEngine.getInstance().request(call, new UpdateProjectListCallback(this));
    }

    @Override
    public final void bindListeners() {
        // The dialog text reads selectedService's name, so this click depends on an earlier
        // selection; updateConfirmButton is where the button is enabled.
        confirmButton.setOnClickListener(new View.OnClickListener() {// 确定更换
            @Override
            public final void onClick(View view) {
                // The dialog is created on the first tap and reused, and its title, text and
                // listener are set again on each tap.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(UpdateProjectActivity.this);
                }
                confirmDialog.setTitleText("修改项目");
                confirmDialog.setContentText(String.format("将服务项目更改为“%s”", selectedService.getItemName()));
                confirmDialog.confirmListener = new UpdateProjectDialogListener(UpdateProjectActivity.this);
                confirmDialog.show();
            }
        });
    }

    public ConfirmDialog confirmDialog;

    @Override
    public final void onItemSelected(int position, Object item) {
        selectedService = (ServiceItemInfo) item;// 更改选中项目
        updateConfirmButton(selectedService.getItemName());
    }

    public final void updateConfirmButton(String serviceName) {
        // A null or empty name disables the button, dims its background to alpha 130 out of 255
        // and restores the plain label.
        if (TextUtils.isEmpty(serviceName)) {
            confirmButton.setEnabled(false);
            confirmButton.getBackground().setAlpha(130);
            confirmButton.setText("确定更换");
            return;
        }
        // Otherwise the label names the item, e.g. X gives 确定更换 | 已选：X, and full opacity returns.
        confirmButton.setText(String.format("确定更换 | 已选：%s", serviceName));
        confirmButton.setEnabled(true);
        confirmButton.getBackground().setAlpha(255);
    }
}
