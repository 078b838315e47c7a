/*
 * Shows a fixed list of coupons passed in the intent and offers actions based on their status
 * code. initViews reads the coupon list and the code, sets a title with the count, and chooses
 * which bottom controls appear. It then copies the coupons into the adapter's list.
 * showPostponePicker builds a date-time picker once. On selection it posts selectedIds and the
 * chosen time through HttpEngine, with a callback wrapping the model. onSuccess shows a toast and
 * closes the screen with an animation.
 */
package com.garvono.shop.share.marketing.activities.coupon;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import unnamed.ActionClickListener7;
import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.CouponCardAdapter;
import unnamed.CouponModel;
import unnamed.ContextMenuClickListener;
import unnamed.CalendarUtils;
import unnamed.DateFormatUtil;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.RequestCallback3;
import unnamed.ShopShareApi2;
import unnamed.SwitchClickListener;
import unnamed.TechView;
import unnamed.TimePickerDialog;
import unnamed.ToastUtils;

/**
 * 卡券相关操作
 */
public class CouponOperationActivity extends BaseActivity4<CouponModel> implements TechView {

    /**
     * Default for the "key_2" extra. 0 matches no status branch, so the bottom layout keeps its
     * visibility from the layout file.
     */
    public static final int INITIAL_VALUE = 0;

    public List<CouponData> coupons;
    /**
     * Backing list of operationAdapter, refilled by updateOperationList.
     */
    public final ArrayList<CouponData> operationList = new ArrayList<>();
    /**
     * Sent as userCouponIds when a postpone date is picked. Its contents at that moment are what
     * the request carries.
     */
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public CouponCardAdapter operationAdapter;
    public TitleView titleView;
    public RecyclerView recycler;
    public ConstraintLayout bottomLayout;
    public TextView selectNumberView;
    public LinearLayout availableLayout;
    public TextView invalidView, postponeView, overlayView, unOverlayView;
    public Button confirmButton;
    /**
     * Built on the first call to showPostponePicker and reused afterwards.
     */
    public TimePickerDialog picker;
    /**
     * Going by the titles, 1 means usable, 2 expired, 3 redeemed and 10 voided.
     */
    public int operationType;
    public boolean pendingRefresh = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_operation;
    }

    @Override
    public final void initViews() {
        LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty_block);
        bottomLayout = (ConstraintLayout) findViewById(R.id.bottom_layout);
        selectNumberView = (TextView) findViewById(R.id.tv_select_number);
        availableLayout = (LinearLayout) findViewById(R.id.available_layout);
        invalidView = (TextView) findViewById(R.id.tv_invalid);
        postponeView = (TextView) findViewById(R.id.tv_postpone);
        overlayView = (TextView) findViewById(R.id.tv_overlay);
        unOverlayView = (TextView) findViewById(R.id.tv_un_overlay);
        confirmButton = (Button) findViewById(R.id.btn_text);
        titleView = (TitleView) findViewById(R.id.title);
        recycler = (RecyclerView) findViewById(R.id.coupon_operation_recycle);

        // Unchecked cast of a Serializable extra. When the extra is missing the method returns
        // before the adapter exists.
        coupons = (List<CouponData>) getIntent().getSerializableExtra("key_1");
        if (coupons == null) {
            return;
        }
        operationType = getIntent().getIntExtra("key_2", INITIAL_VALUE);
        // Usable coupons show the row of action labels and hide the single confirm button.
        if (operationType == 1) {
            titleView.setTitleText(String.format(Locale.CHINA,"可使用(%d)",coupons.size()));
            bottomLayout.setVisibility(View.VISIBLE);
            availableLayout.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        }else if (operationType == 3){
            titleView.setTitleText(String.format(Locale.CHINA,"已核销(%d)",coupons.size()));
            bottomLayout.setVisibility(View.GONE);
        }else if (operationType == 2){
            titleView.setTitleText(String.format(Locale.CHINA,"已过期(%d)",coupons.size()));
            bottomLayout.setVisibility(View.VISIBLE);
            availableLayout.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText("延期");
        }else if (operationType == 10){
            titleView.setTitleText(String.format(Locale.CHINA,"已作废(%d)",coupons.size()));
            bottomLayout.setVisibility(View.VISIBLE);
            availableLayout.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText("取消作废");
        }
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        operationAdapter = new CouponCardAdapter(this,operationList);
        recycler.setAdapter(operationAdapter);
        updateOperationList(coupons);
    }

    @Override
    public final void initListeners() {
        titleView.setRightMenuListener(new ContextMenuClickListener(this,8));
        invalidView.setOnClickListener(new SwitchClickListener(13, this));
        postponeView.setOnClickListener(new ClickHandler2(10, this));
        overlayView.setOnClickListener(new ActionClickListener7(8, this));
        unOverlayView.setOnClickListener(new ClickHandler3(12, this));
        confirmButton.setOnClickListener(new ClickHandler(12, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new CouponModel(this);
    }

    /**
     * Clears and refills operationList, so a null argument throws. initViews only calls it after
     * the null check.
     */
    private void updateOperationList(List<CouponData> couponData){
        operationList.clear();
        operationList.addAll(couponData);
        Logger2.log(Log.INFO, "operationList",JsonBase.toJsonString(operationList));
        operationAdapter.notifyDataSetChanged();
    }

    public final void showPostponePicker(){
        // The builder, its listener and the styling run only on the first call.
        if (picker == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this, new TimePickerDialog.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    // The picked date becomes text in the pattern yyyy-MM-dd HH:mm:ss for the
                    // validTime field.
                    String postPhoneTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",date);
                    Logger2.log(Log.INFO, "postPhoneTime", JsonBase.toJsonString(postPhoneTime));
                    CouponModel model = presenter;
                    // Loading is shown on the model's view before the request is sent.
                    model.view.showLoading();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userCouponIds", selectedIds);
                    params.put("validTime", postPhoneTime);
                    RequestBody body = HttpParamUtil.createBody(params);
                    // The ids and time go as one request body to updateCouponValidTime.
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).updateCouponValidTime(body);
                    HttpEngine.getInstance().request(request, new RequestCallback3(model));
                }
            });
            builder.dividerColor = DisplayUtils.getColor(this, R.color.divider);
            builder.type = new boolean[]{true, true, true, true, true, false,};
            builder.centerLabel = true;
            builder.centerLabel = true;
            builder.cancelColor = DisplayUtils.getColor(this, R.color.text9);
            builder.submitColor = DisplayUtils.getColor(this, R.color.text3);
            builder.lineSpacing = 2.0F;
            builder.title = "到期时间";
            builder.titleColor = DisplayUtils.getColor(this, R.color.text6);
            builder.contentSize = 18;
            builder.titleSize = 18;
            picker = new TimePickerDialog(builder);
        }
        // Each showing presets the picker to the current hour with minutes and seconds zeroed,
        // even when it is reused. For example, 14:37:52 becomes 14:00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        picker.setDate(calendar);
        picker.show();
    }

    @Override
    public final void onSuccess() {
        // 延期成功
        ToastUtils.showToast("修改成功");
        IntentUtils.finishActivityWithAnim(CouponOperationActivity.this);
    }
}
