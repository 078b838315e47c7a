package com.garvono.shop.share.employee.add;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseActivity;
import unnamed.SwitchClickListener;

/**
 * Edits the employee's personal signature (description). The box is filled from the employee's
 * description, a counter beside it shows the current character count, and the title's right menu
 * is handled by a SwitchClickListener built with code 1.
 */
public class UpdateSpecialtyActivity extends BaseActivity {
    public TitleView titleView;
    public ClearEditText specialtyEdit;
    public TextView countView;
    public TextView labelTips;

    public EmployeeInfo employee;
    public static final int SPECIALTY_DEFAULT = 0;

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        specialtyEdit = (ClearEditText) findViewById(R.id.edt_specialty);
        countView = (TextView) findViewById(R.id.tv_total_count);
        labelTips = (TextView) findViewById(R.id.tv_label_tips);
        // Without an employee, initViews stops after binding views, so the title, hint, label and
        // starting count are left unset.
        employee = getIntent().getParcelableExtra("employee");
        if (employee == null) {
            return;
        }

        titleView.setTitleText("修改个性签名");
        specialtyEdit.setHint("暂无个性签名");
        labelTips.setText("设置个性签名可以凸显优势");
        String text = employee.getDescription();
        specialtyEdit.setText(text);
        // The starting count is the description's length, and a null or empty description shows
        // "0". For example, a 12-character description shows "12".
        countView.setText(TextUtils.isEmpty(text) ? "0" : String.valueOf(text.length()));
    }

    @Override
    public final void initListeners() {
        titleView.setRightMenuListener(new SwitchClickListener(1, this));
        // Every edit updates the counter with the new total length rather than the size of the
        // change, so pasting or deleting a range stays correct. No length limit is applied here.
        specialtyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int changedCount) {
                if (s == null) {
                    return;
                }
                int count = s.length();
                countView.setText(String.valueOf(count));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_specialty;
    }
}
