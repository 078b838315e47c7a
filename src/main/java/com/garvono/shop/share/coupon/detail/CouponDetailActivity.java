/*
 * Shows the details of one marketing campaign. initView binds the layout's views to fields,
 * initListener attaches click handlers to the counts and bottom buttons, and showDetail fills the
 * texts, counts and status styling from a MarketingDetailInfo. The presenter from createPresenter
 * is built with this activity, which serves as its MarketingDetailView. showDetail stores the
 * info, derives countType and the count label from the trigger code, and passes the same info to
 * CouponDetailConfigView to build the configuration rows. The status code then picks the badge
 * tint and decides whether the bottom buttons are shown.
 */
package com.garvono.shop.share.coupon.detail;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.MarketingDetailInfo;
import com.garvono.shop.share.widget.TitleView;

import unnamed.ActionClickListener10;
import unnamed.ActivityClickListener;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.ColorResources;
import unnamed.ConfirmDialog;
import unnamed.MarketingDetailPresenter;
import unnamed.MarketingDetailView;
import unnamed.OffLineFilterClickListener;

public class CouponDetailActivity extends BaseActivity4 implements MarketingDetailView {

    public static final int DEFAULT_CODE = 0;

    public ConfirmDialog helper;
    public TitleView titleView;
    public TextView nameText;
    public TextView statusText;
    public TextView createTimeText;
    public TextView onlineTimeText;
    public TextView copyText;
    public TextView receiveCountLabel;
    public TextView receiveCountText;
    public TextView verifyCountText;
    public CouponDetailConfigView configContainer;
    public Button offlineButton;
    public Button shareButton;
    public Button smsSendButton;
    public Group bottomButtonGroup;

    // 1: receive count, 2: purchase count
    public int countType;
    /**
     * The last info passed to showDetail, null included. It is assigned before the null check, so
     * it always reflects the latest call.
     */
    public MarketingDetailInfo detailInfo;

    public CouponDetailActivity() {
        new StoragePermissionList();
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // The presenter is given this activity as its view.
        return new MarketingDetailPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public final void initView() {
        // Every id must exist in activity_coupon_detail. Otherwise findViewById returns null and
        // later calls on that field fail.
        titleView = findViewById(R.id.title);
        nameText = findViewById(R.id.tv_coupon_name);
        statusText = findViewById(R.id.tv_status);
        createTimeText = findViewById(R.id.tv_create_time);
        onlineTimeText = findViewById(R.id.tv_online_time);
        copyText = findViewById(R.id.tv_copy);
        receiveCountLabel = findViewById(R.id.tv_label_receive_count);
        receiveCountText = findViewById(R.id.tv_receive_count);
        verifyCountText = findViewById(R.id.tv_verify_count);
        configContainer = findViewById(R.id.ly_container);
        offlineButton = findViewById(R.id.btn_coupon_offline);
        shareButton = findViewById(R.id.btn_coupon_share);
        smsSendButton = findViewById(R.id.btn_sms_send);
        bottomButtonGroup = findViewById(R.id.group_bottom_btn);
    }

    @Override
    public final void showTitleIconBackground() {
        titleView.setIconBackground();
    }

    @Override
    public final void hideTitleIconBackground() {
        titleView.clearIconBackground();
    }

    @Override
    public final void initListener() {
        // initView must have bound these fields first, or each setOnClickListener call throws
        // NullPointerException. Each listener is given this activity and an integer.
        verifyCountText.setOnClickListener(new ActivityClickListener(2, this));
        receiveCountText.setOnClickListener(new ClickDispatcher4(2, this));
        offlineButton.setOnClickListener(new ClickHandler4(1, this));
        shareButton.setOnClickListener(new OffLineFilterClickListener(2, this));
        smsSendButton.setOnClickListener(new ActionClickListener10(2, this));
    }

    @Override
    public final void showDetail(MarketingDetailInfo info) {
        detailInfo = info;
        // On null, the views keep whatever an earlier call wrote, and only detailInfo is cleared.
        if (detailInfo == null) {
            return;
        }

        nameText.setText(detailInfo.getName());
        statusText.setText(detailInfo.getStatus());
        // String.format renders a null time as the text "null".
        createTimeText.setText(String.format("创建时间：%s", info.getCreateTime()));
        onlineTimeText.setText(String.format("上线时间：%s", info.getOnlineTime()));
        // The copy label is hidden on every call with a non-null info.
        copyText.setVisibility(View.GONE);
        // equals is called on the literals, so a null trigger code takes the else branch. For
        // example, "TechPay::PackageCoupon" matches neither literal, so it gets the second label
        // and countType 2.
        if ("FreePriceBreakCoupon::PriceBreakCoupon".equals(info.getTriggerCode()) || "PayDoneQuietPriceBreakCoupon::PriceBreakCoupon".equals(info.getTriggerCode())) {
            receiveCountLabel.setText("领取次数");
            countType = 1;
        } else {
            receiveCountLabel.setText("购买次数");
            countType = 2;
        }
        receiveCountText.setText(String.valueOf(info.getDeliveryCount()));
        verifyCountText.setText(String.valueOf(info.getVerifyCount()));
        // setData replaces the rows, so a later showDetail call (after going offline) shows one set.
        configContainer.setData(info);

        //设置状态color及功能按钮
        switch (info.getStatusCode()) {
            // Only status 3 shows the bottom button group and only status 4 hides it. Every other
            // status leaves the group's visibility as it already was.
            case 1:
                applyStatusColor(statusText, R.color.grayBg);
                break;
            case 3:
                applyStatusColor(statusText, R.color.onlineYBg);
                bottomButtonGroup.setVisibility(View.VISIBLE);
                // Within status 3, the pay-done price-break trigger also hides the share button,
                // while the rest of the group stays shown.
                if("PayDoneQuietPriceBreakCoupon::PriceBreakCoupon".equals(info.getTriggerCode())){
                    shareButton.setVisibility(View.GONE);
                }
                break;
            // Statuses 2 and 9 share one tint.
            case 2:
            case 9:
                applyStatusColor(statusText, R.color.emptyBg);
                break;
            case 4:
                applyStatusColor(statusText, R.color.text9);
                bottomButtonGroup.setVisibility(View.GONE);
                break;
            case 7:
                applyStatusColor(statusText, R.color.resetBg);
                break;
            case 8:
                applyStatusColor(statusText, R.color.darkRedBg);
                break;
            // Unlisted codes, such as 5 or 6, get the same text9 tint as status 4 but leave the
            // buttons alone.
            default:
                applyStatusColor(statusText, R.color.text9);
                break;
        }
    }

    /**
     * The colour resource tints the badge's background, not its text, and is resolved against this
     * activity. The badge is then made visible.
     */
    public final void applyStatusColor(TextView statusText, int textColorRes) {
        statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Compat.getColor(this, textColorRes)));
        statusText.setVisibility(View.VISIBLE);
    }

}
