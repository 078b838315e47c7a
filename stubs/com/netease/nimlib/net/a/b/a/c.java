// Stand-in for a NetEase IM SDK internal (R8 name net.a.b.a.c); only its engine calls it, and no engine runs here.
package com.netease.nimlib.net.a.b.a;

public class c {
    public static void a(c target, boolean flag) {
    }
}
