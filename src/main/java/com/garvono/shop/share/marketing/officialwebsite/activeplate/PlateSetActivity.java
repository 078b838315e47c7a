/*
 * Edits a club activity block's name and display style. It fills the name field and the style row
 * from the ClubDetail in the "key_1" extra. A bottom sheet with three options then changes the
 * style, and each choice is written straight into that ClubDetail. Style code 1 shows the carouse
 * icon, 2 the grid icon, and any other code the list icon. A successful save shows a toast and
 * closes the screen.
 */
package com.garvono.shop.share.marketing.officialwebsite.activeplate;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.activity.ClubDetail;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.BottomListDialog;
import unnamed.ClickHandler3;
import unnamed.ContextPresenter;
import unnamed.IntentUtils;
import unnamed.PlateSetView;
import unnamed.ToastUtils;

public class PlateSetActivity extends BaseActivity4 implements PlateSetView {
    public ConstraintLayout styleLayout;
    public EditText nameInput;
    public TextView styleName;
    public TextView saveButton;
    public BottomListDialog<BottomListData> stylePicker;
    /**
     * Picker entries; their order must match the index-to-style mapping in bindListeners.
     */
    public final StyleOptionList styleOptions = new StyleOptionList();
    public ClubDetail clubDetail;
    public ImageView styleIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_website_active_plate;
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new ContextPresenter(this);
    }

    @Override
    public void initViews() {
        nameInput = findViewById(R.id.plate_name);
        styleIcon = findViewById(R.id.img_style_icon);
        styleName = findViewById(R.id.tv_style_name);
        styleLayout = findViewById(R.id.style_layout);
        saveButton = findViewById(R.id.save_btn);
        clubDetail = (ClubDetail) getIntent().getSerializableExtra("key_1");
        // The ClubDetail extra is required here, since both the name and the style are read from
        // it at once.
        nameInput.setText(clubDetail.getActivityName());
        // Any code other than 1 or 2, including 0, falls through to the list label and icon.
        styleName.setText(clubDetail.getActivityStyle() == 1 ? "轮播" : (clubDetail.getActivityStyle() == 2 ? "宫格" : "列表"));
        styleIcon.setImageResource(clubDetail.getActivityStyle() == 1 ? R.mipmap.icon_style_carouse : (clubDetail.getActivityStyle() == 2 ? R.mipmap.icon_style_grid : R.mipmap.icon_style_list));

        stylePicker = new BottomListDialog<>(this);
        stylePicker.setItems(styleOptions);
    }

    @Override
    public void bindListeners() {
        stylePicker.setItemClickListener(((index, data) -> {
            // Picker index 0, 1 or 2 maps to style code 1, 2 or 3. For example, tapping the second
            // entry shows the grid icon and stores 2. Any other index only dismisses the sheet.
            stylePicker.dismiss();
            if (index == 0) {
                styleIcon.setImageResource(R.mipmap.icon_style_carouse);
                styleName.setText("轮播");
                clubDetail.setActivityStyle(1);
            } else if (index == 1) {
                styleIcon.setImageResource(R.mipmap.icon_style_grid);
                styleName.setText("宫格");
                clubDetail.setActivityStyle(2);
            } else if (index == 2) {
                styleIcon.setImageResource(R.mipmap.icon_style_list);
                styleName.setText("列表");
                clubDetail.setActivityStyle(3);
            }
        }));
        styleLayout.setOnClickListener(v -> stylePicker.show());
        saveButton.setOnClickListener(new ClickHandler3(22, this));
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast("保存成功");
        IntentUtils.finishActivityWithAnim(this);
    }
}
