// Stand-in for a NetEase IM SDK internal callback (R8 name net.a.d.b.a).
package com.netease.nimlib.net.a.d.b;

public interface a {
    void onResponse(String response, int code, Throwable error);
}
