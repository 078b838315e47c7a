// Stand-in for a NetEase IM SDK internal (R8 name m.b); only its engine calls it, and no engine runs here.
package com.netease.nimlib.m;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

public class b {
    public static Object c(b target, SessionAckInfo info) {
        return info;
    }
}
