// Stand-in for a NetEase IM SDK internal (R8 name m.d); only its engine calls it, and no engine runs here.
package com.netease.nimlib.m;

import com.netease.nimlib.sdk.NotificationFoldStyle;

public class d {
    public static void b(d target, NotificationFoldStyle style) {
    }
}
