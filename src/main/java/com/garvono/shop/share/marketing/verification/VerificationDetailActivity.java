/*
 * Shows one coupon redemption record, read from the serializable "couponVerifyInfo" extra of the
 * launching intent. initViews binds every view first, then fills the fields shared by all coupons:
 * avatar, contact, dates, amounts, code, operator and time. It then picks the type label and
 * coupon name from the record's coupon type. The visit-count rows stay hidden for every type
 * except 3, and the confirm button just closes the screen.
 */
package com.garvono.shop.share.marketing.verification;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;

import java.util.Locale;

import unnamed.BaseActivity3;
import unnamed.ColorResources;
import unnamed.ImageLoader2;
import unnamed.MoneyFormatter;

public class VerificationDetailActivity extends BaseActivity3{

    public CircleImageView avatarView;//头像
    public TextView couponTypeView;//优惠券类型（次卡、项目券、代金券、商品券）
    public TextView nameView;//用户昵称
    public TextView phoneView;//手机号码
    public TextView couponNameView;//优惠券名称
    public TextView gainTimeView;//领取时间
    public TextView validTimeView;//有效时间
    public TextView couponAmountView;//优惠券面额
    public TextView verifyAmountView;//核销优惠额
    public TextView verifyCodeView;//核销码
    public TextView verifyCountView;//本次核销次数
    public TextView surplusCountView;//剩余核销次数
    public TextView operatorView;//核销人
    public TextView verifyTimeView;//核销时间
    public Button confirmButton;
    public TextView labelVerifyCount ,labelSurplusCount;

    /**
     * Set from the intent in initViews and left null when the extra is missing; in that case
     * nothing beyond view binding happens.
     */
    public CouponVerifyRecord verifyRecord;

    @Override
    public int getLayoutId() {
        // Tints the status bar with the background color as a side effect before the layout id is
        // returned.
        setStatusBarColor(ColorResources.Impl.getColor(this, R.color.colorBg),true);
        return R.layout.activity_verification_detail;
    }

    @Override
    public void initListeners() {
        confirmButton.setOnClickListener(v -> finish());
    }

    @Override
    public void initViews() {
        labelVerifyCount = (TextView)findViewById(R.id.tv_label_verify_count);
        labelSurplusCount =(TextView)findViewById(R.id.tv_label_surplus_count);
        avatarView = (CircleImageView) findViewById(R.id.img_avatar);
        couponTypeView = (TextView) findViewById(R.id.tv_coupon_type);
        nameView = (TextView) findViewById(R.id.tv_name);
        phoneView = (TextView) findViewById(R.id.tv_phone_num);
        couponNameView = (TextView) findViewById(R.id.tv_coupon_name);
        gainTimeView = (TextView) findViewById(R.id.tv_gain_time);
        validTimeView = (TextView) findViewById(R.id.tv_valid_time);
        couponAmountView = (TextView) findViewById(R.id.tv_coupon_amount);
        verifyAmountView = (TextView) findViewById(R.id.tv_verify_amount);
        verifyCodeView = (TextView) findViewById(R.id.tv_verify_code);
        verifyCountView = (TextView) findViewById(R.id.tv_verify_count);
        surplusCountView = (TextView) findViewById(R.id.tv_surplus_count);
        operatorView = (TextView) findViewById(R.id.tv_operator);
        verifyTimeView = (TextView) findViewById(R.id.tv_verify_time);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        // The record is read only after every view is bound, so even with a missing extra all view
        // fields, confirmButton included, are non-null.
        verifyRecord = (CouponVerifyRecord)getIntent().getSerializableExtra("couponVerifyInfo");
        if(verifyRecord == null){
            return;
        }

        //公共部分显示
        ImageLoader2.getInstance().display(avatarView,verifyRecord.getAvatarUrl(), R.mipmap.icon_avatar_default);
        nameView.setText(verifyRecord.getNickname());
        // Wraps the phone number in full-width brackets, e.g. 5550100 is shown as 【5550100】.
        phoneView.setText(String.format(Locale.CHINA,"【%s】",verifyRecord.getTelephone()));
        gainTimeView.setText(verifyRecord.getDeliveryTime());
        validTimeView.setText(verifyRecord.getValidEndTime());
        // Both amounts get a ¥ prefix after MoneyFormatter; the coupon's face value and the
        // discount actually applied are shown side by side.
        couponAmountView.setText(String.format("%s%s","¥", MoneyFormatter.format(verifyRecord.getCouponAmount())));
        verifyAmountView.setText(String.format("%s%s", "¥",MoneyFormatter.format(verifyRecord.getDiscountAmount())));
        verifyCodeView.setText(verifyRecord.getVerifyCode());
        operatorView.setText(verifyRecord.getOperatorName());
        verifyTimeView.setText(verifyRecord.getVerifyTime());

        //次卡相关控件默认隐藏
        labelVerifyCount.setVisibility(View.GONE);
        verifyCountView.setVisibility(View.GONE);
        labelSurplusCount.setVisibility(View.GONE);
        surplusCountView.setVisibility(View.GONE);

        // Type codes handled: 3 punch card, 1 item coupon, 2 and 15 goods coupon, 8 cash voucher;
        // any other code falls back to the record's own type name and coupon name.
        int couponType = verifyRecord.getCouponType();
        if (3 == couponType) {
            couponTypeView.setText("次卡");
            // The name combines type name, item and total visits, e.g. type name "月卡", item "洗车"
            // and total 10 give "月卡(洗车*10)".
            couponNameView.setText(String.format(Locale.CHINA,"%s(%s*%d)", verifyRecord.getCouponTypeName(),verifyRecord.getItemName(),verifyRecord.getTotalCount()));

            labelVerifyCount.setVisibility(View.VISIBLE);
            verifyCountView.setVisibility(View.VISIBLE);
            labelSurplusCount.setVisibility(View.VISIBLE);
            surplusCountView.setVisibility(View.VISIBLE);

            verifyCountView.setText(String.format(Locale.CHINA,"%d次", verifyRecord.getNowVerifyCount()));
            // Remaining visits are originalCount minus nowVerifyCount, e.g. 10 − 3 shows "7次"; the
            // difference is printed as is, so it goes negative if nowVerifyCount is larger.
            surplusCountView.setText(String.format(Locale.CHINA,"%d次", verifyRecord.getOriginalCount() - verifyRecord.getNowVerifyCount()));
        } else if (1 == couponType) {
            couponTypeView.setText("项目券");
            // Item coupons show the item name rather than the coupon name.
            couponNameView.setText(verifyRecord.getItemName());
        } else if (2 == couponType || 15 == couponType) {
            //商品券显示商品名
            couponTypeView.setText("商品券");
            couponNameView.setText(verifyRecord.getItemName());
        } else if (8 == couponType) {
            couponTypeView.setText("代金券");
            // Cash vouchers show the coupon's own name instead of an item name.
            couponNameView.setText(verifyRecord.getCouponName());
        } else {
            // Unknown type codes show whatever type name the record itself carries.
            couponTypeView.setText(verifyRecord.getCouponTypeName());
            couponNameView.setText(verifyRecord.getCouponName());
        }
    }
}
