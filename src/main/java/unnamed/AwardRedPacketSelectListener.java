/*
 * Each instance handles one option of the red packet form, chosen by mode. It restyles the tab
 * group through AwardTabStyle.select, updates the activity's state fields, and for appointed goods
 * starts the goods picker.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Red packet award form. Mode 0 appoints goods and opens the goods picker (request code 4), mode 1 turns the verify limit on, any other mode allows all projects.
 */
public final class AwardRedPacketSelectListener implements View.OnClickListener {
    public final AddAwardRedPacketActivity activity;
    public final int mode;

    public AwardRedPacketSelectListener(AddAwardRedPacketActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardRedPacketActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.appointGoodsView, a.allGoodsView, a.allDisableGoodsView);
            // 1 marks appointed goods. Unlike the other goods branches, appointGoodsList is not
            // cleared here. The label is shown before the picker opens under request code 4.
            a.appointGoodsType = 1;
            a.appointGoodsText.setVisibility(View.VISIBLE);
            AppUtils.startActivityClassForResult(a, AwardGoodsSetActivity.class, 4);
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.verifyLimitView, a.verifyNotLimitView);
            a.verifyNotLimitText.setVisibility(View.GONE);
            a.verifyLimitLayout.setVisibility(View.VISIBLE);
            // isLimitEnabled true pairs with verifyLimitLayout visible;
            // AwardRedPacketToggleListener mode 1 writes the opposite.
            a.isLimitEnabled = true;
        } else {
            AwardTabStyle.select(a, a.allProjectView, a.appointProjectView, a.allDisableProjectView);
            // 0 marks all projects. appointItemList and the label are cleared so no earlier
            // appointed projects stay behind the hidden text.
            a.appointItemType = 0;
            a.appointProjectText.setVisibility(View.GONE);
            a.appointItemList.clear();
            a.appointProjectText.setText("");
        }
    }
}
