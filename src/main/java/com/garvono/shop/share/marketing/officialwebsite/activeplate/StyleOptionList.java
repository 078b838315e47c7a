/*
 * Three style picker entries; each one's list position and value string ("0", "1", "2") is the
 * index that PlateSetActivity maps to style codes 1 to 3.
 */
package com.garvono.shop.share.marketing.officialwebsite.activeplate;

import com.garvono.shop.share.bean.BottomListData;

import java.util.ArrayList;

public final class StyleOptionList extends ArrayList<BottomListData> {
    public StyleOptionList() {
        super();
        add(new BottomListData("轮播", "0"));
        add(new BottomListData("宫格", "1"));
        add(new BottomListData("列表", "2"));
    }
}
