// Stand-in for a NetEase IM SDK internal (R8 name d.c.g.m); only its engine calls it, and no engine runs here.
package com.netease.nimlib.d.c.g;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class m {
    public static Object d(MsgTypeEnum type) {
        return type.getValue();
    }
}
