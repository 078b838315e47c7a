// Stand-in for the AMap SDK's internal upload request: a target address and a body.
package com.amap.api.col._3sl;

public final class v {
    public final String url;
    public final byte[] body;

    public v(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }
}
