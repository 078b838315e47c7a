/*
 * Toggles a TextView between two states stored in its tag, 1 and 2, swapping the check-box
 * drawable to match. Tags other than 1 or 2 leave the view unchanged.
 */
package com.garvono.shop.share.platform.activity;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.DisplayUtils;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public CheckBoxToggleListener() {
    }

    @Override
    public final void onClick(View view) {
        // Unboxing requires an Integer tag; a view with no tag throws NullPointerException here.
        int tag = (Integer) view.getTag();
        if (1 == tag) {
            view.setTag(2);
            DisplayUtils.setDrawable(R.mipmap.icon_check_box, (TextView) view, false);
        } else if (2 == tag) {
            view.setTag(1);
            DisplayUtils.setDrawable(R.mipmap.icon_unselected_box, (TextView) view, false);
        }
    }
}
