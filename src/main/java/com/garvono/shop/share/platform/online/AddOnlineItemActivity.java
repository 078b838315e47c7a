/*
 * Lets the user pick a project, then shows its cover, name, duration and original price. As soon
 * as the views are bound, the screen opens the project picker for a result. onActivityResult then
 * fills the views from the returned project. Tapping the background view closes the screen.
 */
package com.garvono.shop.share.platform.online;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.widget.CustomMoneyEditText;

import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity5;
import unnamed.ClickDispatcher;
import unnamed.DensityUtil;
import unnamed.ImageLoader2;
import unnamed.MoneyFormatter;
import unnamed.ToastUtils;

public class AddOnlineItemActivity extends BaseActivity5 {
  public static final int DEFAULT_VALUE = 0;
  public ImageView serviceImage;
  public TextView serviceName;
  public TextView serviceTime;
  public TextView priceText;
  public CustomMoneyEditText appointPriceInput;
  public CustomMoneyEditText doorPriceInput;
  public View bgView;
  public ProjectInfo.ProjectSubData projectData;
  public Button confirmButton;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_add_online_item;
  }

  /**
   * 绑定视图监听器
   */
  @Override
  public final void bindListeners() {
    // Uses bgView, so initViews must have assigned it before this runs, or the call throws.
    bgView.setOnClickListener(view -> finish());

    // 确定
    confirmButton.setOnClickListener(new ClickDispatcher(6, this));
  }

  /**
   * 初始化视图
   */
  @Override
  public final void initViews() {
    bgView = findViewById(R.id.view_bg);
    serviceImage = findViewById(R.id.img_service);
    serviceName = findViewById(R.id.tv_service_name);
    serviceTime = findViewById(R.id.tv_service_time);
    priceText = findViewById(R.id.tv_price);
    appointPriceInput = findViewById(R.id.edt_appoint_price);
    doorPriceInput = findViewById(R.id.edt_door_price);

    confirmButton = findViewById(R.id.btn_confirm);

    // The picker opens at once, so the views stay empty until a project comes back through
    // onActivityResult.
    ProjectActivity.startForResult(AddOnlineItemActivity.this);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // Other request or result codes are ignored. A null intent returns silently, while a missing
    // project shows a toast and leaves the views unchanged.
    if (requestCode == 8989 && resultCode == 9898) {
      if (intent == null) {
        return;
      }
      projectData = intent.getParcelableExtra("projectData");
      if (projectData == null) {
        ToastUtils.showToast("未找到项目");
        return;
      }

      // A 4dp corner radius is converted to pixels for the current density before the rounded
      // cover is loaded, and the default cover resource is passed along with it.
      final int RADIUS = DensityUtil.dp2px(this, 4F);
      ImageLoader2.getInstance().loadRounded(RADIUS, R.mipmap.icon_default_item_cover, serviceImage, projectData.getHeadImageUrl());
      serviceName.setText(projectData.getItemName());

      List<ProjectInfo.ProjectPrice> priceDetail = projectData.getPriceDetail();
      ProjectInfo.ProjectPrice price = null;
      // Only the first price entry is shown. With a null or empty list, or a null first entry, the
      // duration and price text keep their layout values. For num 60 and unit name U, the duration
      // reads "(60U)".
      if (priceDetail != null && !priceDetail.isEmpty()) {
        price = priceDetail.get(0);
        if (price != null) {
          serviceTime.setText(String.format(Locale.CHINA, "(%d%s)",
                  price.getNum(), price.getUnitName()));
          priceText.setText(String.format(Locale.CHINA, "原价：¥%s", MoneyFormatter.formatPrice(price.getPrice())));
        }
      }

    }
  }

}
