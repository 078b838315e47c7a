/*
 * Fixed two-entry order-mode list for a bottom dialog: manual maps to "2", automatic to "1".
 */
package com.garvono.shop.share.platform;

import com.garvono.shop.share.bean.BottomListData;

import java.util.ArrayList;

public final class OrderModeList extends ArrayList<BottomListData> {
    public OrderModeList() {
        add(new BottomListData("手动接单", "2"));
        add(new BottomListData("自动接单", "1"));
    }
}
