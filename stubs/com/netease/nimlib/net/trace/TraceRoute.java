// Stand-in for the NetEase IM SDK route tracer; only its engine calls it, and no engine runs here.
package com.netease.nimlib.net.trace;

public class TraceRoute {
    public static void b(TraceRoute target, String host) {
    }
}
