// Stand-in for a NetEase IM SDK internal (R8 name push.net.a); only its engine calls it, and no engine runs here.
package com.netease.nimlib.push.net;

public class a_2 {
    public static void c(a_2 target) {
    }
}
