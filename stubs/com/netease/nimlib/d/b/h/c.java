// Stand-in for a NetEase IM SDK internal (R8 name d.b.h.c); only its engine calls it, and no engine runs here.
package com.netease.nimlib.d.b.h;

import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public class c {
    public static Object e(c target, MsgDeleteSelfOption option) {
        return option;
    }
}
