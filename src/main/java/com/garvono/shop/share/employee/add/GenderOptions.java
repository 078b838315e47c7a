/*
 * Fixed two-item gender list for the picker: female with code "2", then male with code "1".
 */
package com.garvono.shop.share.employee.add;

import com.garvono.shop.share.bean.BottomListData;

import java.util.ArrayList;

public final class GenderOptions extends ArrayList<BottomListData> {

    public GenderOptions() {
        add(new BottomListData("女", "2"));
        add(new BottomListData("男", "1"));
    }
}
