// Stand-in for a NetEase IM SDK internal (R8 name n.g); only its engine calls it, and no engine runs here.
package com.netease.nimlib.n;

public class g {
    public static void a(g target, com.netease.nimlib.n.d.b value) {
    }

    public static void e(g target, int position) {
    }
}
