// Stand-in for a NetEase IM SDK internal (R8 name m.j); only its engine calls it, and no engine runs here.
package com.netease.nimlib.m;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class j {
    public static Object c(List list, IMMessage message) {
        return list.contains(message);
    }
}
