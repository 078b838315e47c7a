/*
 * Flips a clicked TextView's Integer tag between 1 and 2, showing the check-box icon at 2 and the
 * unselected-box icon at 1; other tag values are left unchanged, and a missing tag throws on
 * unboxing.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.DisplayUtils;

/**
 * 星期的选择时间--选中和反选
 */
public final class TagToggleClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        int tag = (int) v.getTag();
        if (1 == tag){
            v.setTag(2);
            //选中状态
            DisplayUtils.setDrawable(R.mipmap.icon_check_box,(TextView) v,false);
        } else if (2 == tag){
            v.setTag(1);
            //反选
            DisplayUtils.setDrawable(R.mipmap.icon_unselected_box,(TextView) v,false);
        }
    }


}
