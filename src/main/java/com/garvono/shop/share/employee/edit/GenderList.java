package com.garvono.shop.share.employee.edit;

import com.garvono.shop.share.bean.BottomListData;

import java.util.ArrayList;

/**
 * Display order: 女 with code "2", then 男 with code "1".
 */
public final class GenderList extends ArrayList<BottomListData> {

   public GenderList() {
       add(new BottomListData("女", "2"));
       add(new BottomListData("男", "1"));
   }
}
