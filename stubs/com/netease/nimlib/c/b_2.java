// Stand-in for a NetEase IM SDK internal (R8 name c.b); only its engine calls it, and no engine runs here.
package com.netease.nimlib.c;

public class b_2 {
    public static void a(b_2 target, String response, int code, Throwable error) {
    }
}
