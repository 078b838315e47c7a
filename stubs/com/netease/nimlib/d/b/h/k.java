// Stand-in for a NetEase IM SDK internal (R8 name d.b.h.k); only its engine calls it, and no engine runs here.
package com.netease.nimlib.d.b.h;

import java.util.ArrayList;

public class k {
    public static Object d(ArrayList list, com.netease.nimlib.push.packet.b.c packet) {
        return list.contains(packet);
    }
}
