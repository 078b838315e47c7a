/*
 * Fixed list of the three consume verification options, each with a display label, a code of "1",
 * "2" or "3", and a description.
 */
package com.garvono.shop.share.member.open;

import com.garvono.shop.share.bean.BottomListData;

import java.util.ArrayList;

public final class ConsumeTypeList extends ArrayList<BottomListData> {
    public ConsumeTypeList() {
        this.add(new BottomListData("无密码", "1", "会员消费时无需密码即可消费"));
        this.add(new BottomListData("固定密码", "2", "会员消费时需要密码或通过短信验证消费"));
        this.add(new BottomListData("动态码", "3", "会员消费时需要短信验证码进行验证"));
    }
}
