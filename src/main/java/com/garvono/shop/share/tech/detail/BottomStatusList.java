/*
 * Fixed list of the five technician status choices, each pairing a display label with the code
 * that TechDetailActivity matches when an item is picked.
 */
package com.garvono.shop.share.tech.detail;

import com.garvono.shop.share.bean.BottomListData;

import java.util.ArrayList;

public final class BottomStatusList extends ArrayList<BottomListData> {

    public BottomStatusList() {
        super();
        add(new BottomListData("空闲", "empty"));
        add(new BottomListData("休假", "reset"));
        add(new BottomListData("停牌", "stop"));
        add(new BottomListData("下班", "offWork"));
        add(new BottomListData("请假", "leave"));

    }
}
