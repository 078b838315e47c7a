// Stand-in for a NetEase IM SDK internal (R8 name d.b.h.h); only its engine calls it, and no engine runs here.
package com.netease.nimlib.d.b.h;

public class h {
    public static Object d(com.netease.nimlib.push.packet.b.c packet) {
        return packet;
    }
}
