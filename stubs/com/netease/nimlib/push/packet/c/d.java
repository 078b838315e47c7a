// Stand-in for a NetEase IM SDK internal (R8 name push.packet.c.d); only its engine calls it, and no engine runs here.
package com.netease.nimlib.push.packet.c;

public class d {
    public static Object a(f packet) {
        return packet;
    }
}
