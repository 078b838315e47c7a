/*
 * Shows one coupon's details in a full-width sheet anchored to the bottom of the screen. The
 * caller must assign coupon before the dialog is first shown, because onCreate reads it to pick
 * labels and fill every text view. The coupon type decides whether the add-bell rows appear and
 * which name goes into the use-condition row.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActCouponDetail;

import java.util.Locale;

public final class CouponDetailDialog extends Dialog {
    public static final int ZERO_FLAG;

    public TextView stackableText;
    public TextView disableVerifyText;
    public TextView disableTimeText;
    public TextView availableGoodsText;
    public TextView addBellText;
    public TextView addBellLabel;
    public TextView availableProjectText;
    public TextView verifyLimitText;
    public TextView useLimitText;
    public TextView validityText;
    public TextView useConditionText;
    public TextView useConditionLabel;
    public ActCouponDetail coupon;
    public ImageView closeButton;

    public CouponDetailDialog(Context context) {
        super(context, R.style.SheetActionDialogTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_deatil);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Setting the width to the display's pixel width makes the sheet span the whole screen.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        closeButton = findViewById(R.id.img_close);
        useConditionLabel = findViewById(R.id.label_use_condition);
        useConditionText = findViewById(R.id.tv_use_condition);
        validityText = findViewById(R.id.tv_validity);
        useLimitText = findViewById(R.id.tv_use_limit);
        verifyLimitText = findViewById(R.id.tv_verify_limit);
        availableProjectText = findViewById(R.id.tv_available_project);
        addBellLabel = findViewById(R.id.label_add_bell);
        addBellText = findViewById(R.id.tv_add_bell);
        availableGoodsText = findViewById(R.id.tv_available_goods);
        disableTimeText = findViewById(R.id.tv_disable_time);
        disableVerifyText = findViewById(R.id.tv_disable_verify);
        stackableText = findViewById(R.id.tv_stackable);
        closeButton.setOnClickListener(new SwitchClickListener(15, this));
        // Types 1, 2, 3 and 15 hide both add-bell views, and any other type shows them.
        if (coupon.getCouponType() == 1 || coupon.getCouponType() == 2 || coupon.getCouponType() == 15 || coupon.getCouponType() == 3) {
            addBellLabel.setVisibility(View.GONE);
            addBellText.setVisibility(View.GONE);
        } else {
            addBellLabel.setVisibility(View.VISIBLE);
            addBellText.setVisibility(View.VISIBLE);
        }
        // The use-condition row pairs a name with the total count. For type 2 with goods "X" and a
        // total count of 3, it reads X*3 under the goods label. Types 1 and 3 use the appoint item
        // instead, and every other type uses the use conditions.
        if (coupon.getCouponType() == 1 || coupon.getCouponType() == 3) {
            useConditionLabel.setText("项目名称:");
            useConditionText.setText(String.format(Locale.CHINA, "%s*%d", coupon.getAppointItem(), coupon.getTotalCount()));
        } else if (coupon.getCouponType() == 2 || coupon.getCouponType() == 15) {
            useConditionLabel.setText("商品名称:");
            useConditionText.setText(String.format(Locale.CHINA, "%s*%d", coupon.getAppointGoods(), coupon.getTotalCount()));
        } else {
            useConditionLabel.setText("使用条件:");
            useConditionText.setText(String.format(Locale.CHINA, "%s*%d", coupon.getUseConditions(), coupon.getTotalCount()));
        }
        validityText.setText(coupon.getValidityText());
        String useLimit = coupon.getVerifyText();
        // A null verify text falls back to a fixed label, so a missing value still shows
        // something.
        if (useLimit == null) {
            useLimit = "不限制";
        }
        useLimitText.setText(useLimit);
        // The remaining rows copy coupon fields as they are, whatever the coupon type, and this
        // includes the add-bell row even while it is hidden.
        verifyLimitText.setText(coupon.getVerifyLimit());
        availableProjectText.setText(coupon.getAppointItem());
        availableGoodsText.setText(coupon.getAppointGoods());
        addBellText.setText(coupon.getIsParticipatePreferential());
        disableTimeText.setText(coupon.getUnavailableTime());
        disableVerifyText.setText(coupon.getUnavailablePlatform());
        stackableText.setText(coupon.getIsStackable());
    }

    static {
        ZERO_FLAG = 0;
    }
}
