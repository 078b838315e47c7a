// Stand-in for a NetEase IM SDK internal (R8 name push.net.lbs.c); only its engine calls it, and no engine runs here.
package com.netease.nimlib.push.net.lbs;

public class c {
    public static void a(c target) {
    }
}
