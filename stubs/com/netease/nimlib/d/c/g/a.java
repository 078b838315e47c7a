// Stand-in for a NetEase IM SDK internal (R8 name d.c.g.a); only its engine calls it, and no engine runs here.
package com.netease.nimlib.d.c.g;

import android.util.Pair;

public class a {
    public static Object d(a target, Pair pair) {
        return pair;
    }
}
