// Stand-in for a NetEase IM SDK internal (R8 name n.e); only its engine calls it, and no engine runs here.
package com.netease.nimlib.n;

public class e_2 {
    public static void a(e_2 target, com.netease.nimlib.n.c.b value) {
    }

    public static void d(e_2 target, com.netease.nimlib.n.c.b value) {
    }
}
