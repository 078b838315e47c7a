/*
 * Shows one online item passed in under "onlineItem" and lets the user change its appointment
 * price and door fee. initViews reads the item and renders its cover, name, duration, original
 * price, review status and both prices. The two price rows open one shared money dialog, whose
 * result updates both the row text and the in-memory item. Delete and confirm are handed to
 * listener objects built with this activity.
 */
package com.garvono.shop.share.platform.online;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.OnlineItemInfo;

import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;
import unnamed.BaseActivity5;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;
import unnamed.ItemSelectListener;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.ToastUtils;
import unnamed.ViewActionListener;

public class EditItemActivity extends BaseActivity5 {
  public static final int DEFAULT_VALUE = 0;
  public TextView statusText;
  public TextView serviceTime;
  public TextView priceText;
  public LinearLayout doorContainer;
  public LinearLayout appointContainer;

  public TextView appointPriceText;
  public TextView doorPriceText;

  public OnlineItemInfo itemInfo;

  public Button deleteButton;
  public Button confirmButton;
  public ImageView serviceImage;
  public TextView serviceName;
  public MoneyInputDialog priceDialog;

  @Override
  public final int getLayoutId() {
    // Sets a white status bar as a side effect of supplying the layout.
    setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
    return R.layout.activity_edit_item;
  }

  /**
   * 绑定视图监听器
   */
  @Override
  public final void bindListeners() {
    // 删除
    deleteButton.setOnClickListener(new ViewActionListener(8, this));

    // 确定
    confirmButton.setOnClickListener(new ActionClickListener3(17, this));

    // 预约价
    appointContainer.setOnClickListener(view -> showPriceDialog(1));

    // 上门费用
    doorContainer.setOnClickListener(view -> showPriceDialog(2));
  }

  /**
   * Type value for the appointment price row; any other type, such as the 2 used by the door-fee
   * row, is treated as the door fee.
   */
  private static final int APPOINT_DIALOG = 0x0001;

  public final void showPriceDialog(int type) {
    MoneyInputDialog dialog;
    // The dialog is created on the first call and reused after that, so its input is cleared each
    // time to drop the amount entered for the other row.
    if (priceDialog == null) {
      priceDialog = new MoneyInputDialog(this);
    }
    priceDialog.clearInput();
    String hint;
    if (type == APPOINT_DIALOG) {
      hint = "请输入预约价";
    } else {
      hint = "请输入上门服务费";
    }
    dialog = priceDialog;
    dialog.moneyInput.setHint(hint);
    dialog.titleView.setText("设置价格");
    // The listener is replaced on every call, so the result goes to the row that opened the dialog
    // last. data is cast to int, so the dialog must deliver an Integer. The item is updated only
    // when itemInfo is not null.
    dialog.listener = new ItemSelectListener() {
      @Override
      public void onItemSelected(int position, Object data) {
        if (type == APPOINT_DIALOG) {
          appointPriceText.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice((int) data)));
          if (itemInfo != null) {
            itemInfo.setApptPrice((int) data);
          }
        } else {
          doorPriceText.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice((int) data)));
          if (itemInfo != null) {
            itemInfo.setDoorFee((int) data);
          }
        }
      }
    };
    priceDialog.show();
  }

  /**
   * 初始化视图
   */
  @Override
  public final void initViews() {
    statusText = findViewById(R.id.tv_status);
    serviceImage = findViewById(R.id.img_service);
    serviceName = findViewById(R.id.tv_service_name);
    serviceTime = findViewById(R.id.tv_service_time);
    priceText = findViewById(R.id.tv_price);
    appointContainer = findViewById(R.id.ly_container_appoint);
    appointPriceText = findViewById(R.id.tv_appoint_price);
    doorContainer = findViewById(R.id.ly_container);
    doorPriceText = findViewById(R.id.tv_door_price);
    deleteButton = findViewById(R.id.btn_delete);
    confirmButton = findViewById(R.id.btn_confirm);

    // Without this extra, the views keep their layout values and only a toast is shown.
    itemInfo = getIntent().getParcelableExtra("onlineItem");

    if (itemInfo != null) {
      final int RADIUS = DensityUtil.dp2px(this, 4F);
      ImageLoader2.getInstance().loadRounded(RADIUS, R.mipmap.icon_default_item_cover, serviceImage, itemInfo.getHeadImage());

      serviceName.setText(itemInfo.getName());
      serviceTime.setText(String.format(Locale.CHINA, "(%d%s)",
              itemInfo.getNum(), itemInfo.getUnitName()));
      priceText.setText(String.format(Locale.CHINA, "原价：¥%s", MoneyFormatter.formatPrice(itemInfo.getPrice())));

      // Review status picks the icon and label: 1 shows "审核中", 5 shows "审核失败", and 3 uses the
      // online icon with a label chosen by status 1, 3 or 5. Any other value shows "--". For
      // example, audit 3 with status 5 gives the online icon and "已下线"; audit 2 gives the review
      // icon and "--".
      int reviewStatus = itemInfo.getAuditStatus();
      int drawableRes;
      String message;
      if (1 == reviewStatus) {
        drawableRes = R.mipmap.icon_reviewed;
        message = "审核中";
      } else if (5 == reviewStatus) {
        drawableRes = R.mipmap.icon_reviewed;
        message = "审核失败";
      } else if (3 == reviewStatus) {
        int status = itemInfo.getStatus();
        drawableRes = R.mipmap.icon_online;
        if (1 == status) {
          message = "待上线";
        } else if (3 == status) {
          message = "已上线";
        } else if (5 == status) {
          message = "已下线";
        } else {
          message = "--";
        }
      } else {
        drawableRes = R.mipmap.icon_reviewed;
        message = "--";
      }
      statusText.setText(message);
      DisplayUtils.setDrawable(drawableRes, statusText, true);

      // Both prices use the same ¥ format as the dialog callback, so a saved edit matches the
      // initial text.
      int apptPrice = itemInfo.getApptPrice();
      appointPriceText.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice(apptPrice)));

      int doorFee = itemInfo.getDoorFee();
      doorPriceText.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatPrice(doorFee)));

    } else {
      ToastUtils.showToast("项目信息显示异常");
    }
  }
}
