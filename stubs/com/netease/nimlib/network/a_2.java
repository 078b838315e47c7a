// Stand-in for a NetEase IM SDK internal (R8 name network.a); only its engine calls it, and no engine runs here.
package com.netease.nimlib.network;

public class a_2 {
    public static void b(a_2 target, boolean available, com.netease.nimlib.network.a.a info) {
    }
}
