// Stand-in for a NetEase IM SDK internal (R8 name c.b.a); only its engine calls it, and no engine runs here.
package com.netease.nimlib.c.b;

import android.content.Context;

public class a_2 {
    public static void m(a_2 target, Context context) {
    }

    public static void o(a_2 target) {
    }
}
