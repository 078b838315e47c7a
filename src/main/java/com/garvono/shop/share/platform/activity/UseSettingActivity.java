/*
 * Edits the usage settings of a coupon being created. initViews reads an ActivityCreateInfo from
 * the "config" intent extra and takes its CouponConfig, then binds the form fields. Each handled
 * result in onActivityResult stores a limit entry keyed by its description in limitItems. The list
 * container is then rebuilt with one removable row per entry.
 */
package com.garvono.shop.share.platform.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ActivityCreateInfo;
import com.garvono.shop.share.bean.coupon.CouponConfig;
import com.garvono.shop.share.bean.coupon.CouponConfigVerify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.BaseActivity5;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.TimePickerDialog;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;

public class UseSettingActivity extends BaseActivity5 {

    public static final int INITIAL_STATE = 0;

    public AppCompatEditText effectiveTimeEdit;
    public AppCompatEditText validityDayEdit;
    public AppCompatEditText limitDayEdit;
    public AppCompatEditText limitCountEdit;
    public AppCompatEditText descriptionEdit;
    public Button nextButton;
    public Group fixedDateGroup;
    public Group fixedValidityGroup;
    public TextView fixedDateView;
    public TextView fixedValidityView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView addTimeView;
    public LinearLayout disabledContainer;
    public ActivityCreateInfo createInfo;
    public CouponConfig couponConfig;
    public TimePickerDialog startPicker, endPicker;
    /**
     * Keys are description strings and values are CouponConfigVerify. A repeated description
     * replaces the earlier entry, so each key gets at most one row.
     */
    public HashMap limitItems;

    public int mode = 2;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_use_setting;
    }

    @Override
    public final void initViews() {
        effectiveTimeEdit = findViewById(R.id.edt_effective_time);
        fixedDateView = findViewById(R.id.tv_fixed_date);
        fixedValidityView = findViewById(R.id.tv_fixed_validity);
        validityDayEdit = findViewById(R.id.edt_validity_day);
        fixedValidityGroup = findViewById(R.id.group_fixed_validity);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        fixedDateGroup = findViewById(R.id.group_fixed_date);
        limitDayEdit = findViewById(R.id.edt_limit_day);
        limitCountEdit = findViewById(R.id.edt_limit_count);
        addTimeView = findViewById(R.id.tv_add_time);
        disabledContainer = findViewById(R.id.ly_container_disabled);
        descriptionEdit = findViewById(R.id.edt_description);
        nextButton = findViewById(R.id.btn_next);
        // Created before the early return below, so onActivityResult can use the map even when no
        // config extra was supplied.
        limitItems = new HashMap();
        createInfo = (ActivityCreateInfo) getIntent().getParcelableExtra("config");
        // Without a "config" extra, createInfo and couponConfig both stay null.
        if (createInfo == null) return;
        couponConfig = createInfo.getCouponConfig();
    }

    @Override
    public final void initListeners() {
        fixedDateView.setOnClickListener(new ClickHandler5(8, this));
        fixedValidityView.setOnClickListener(new ClickDispatcher(5, this));
        startTimeView.setOnClickListener(new ViewActionListener(7, this));
        endTimeView.setOnClickListener(new ActionClickListener3(16, this));
        addTimeView.setOnClickListener(new ActionClickListener(15, this));
        nextButton.setOnClickListener(new ViewClickDispatcher(5, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled; any other result is passed to super
        // and nothing more.
        if (requestCode == 8989 && resultCode == 9898) {
            if (data == null) return;

            String limitDesc = data.getStringExtra("limitDesc");
            CouponConfigVerify limitItem = data.getParcelableExtra("limit");
            // put replaces any value already stored under the same description.
            limitItems.put(limitDesc, limitItem);

            // The rows are cleared and rebuilt from the map each time, so a replaced entry never
            // leaves a stale row. Three entries give three rows.
            disabledContainer.removeAllViews();
            // 处理 UI
            for (Iterator it = limitItems.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                View layout = LayoutInflater.from(this)
                        .inflate(R.layout.view_disable_time_item, disabledContainer, false);
                TextView description = layout.findViewById(R.id.tv_description);
                ImageView delete = layout.findViewById(R.id.img_delete);
                description.setText((CharSequence) entry.getKey());

                // The tag carries this row's map key, and the handler also receives the row view.
                delete.setTag(entry.getKey());
                delete.setOnClickListener(new ActionClickListener2(10, this, layout));
                disabledContainer.addView(layout);
            }
        }
    }
}
