// Stand-in for a NetEase IM SDK internal (R8 name d.b.b); only its engine calls it, and no engine runs here.
package com.netease.nimlib.d.b;

public class b_2 {
    public static void a(b_2 target, com.netease.nimlib.d.d.a_2 value) {
    }
}
