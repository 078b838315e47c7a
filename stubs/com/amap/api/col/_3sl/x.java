// Stand-in for the AMap SDK's log-upload channel and its server: keeps each upload and accepts it with {"code":1}.
package com.amap.api.col._3sl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class x {
    private static final x INSTANCE = new x();
    private final ArrayList<v> received = new ArrayList<>();

    public static x b() {
        return INSTANCE;
    }

    public static Response d(v request) {
        synchronized (INSTANCE.received) {
            INSTANCE.received.add(request);
        }
        return new Response("{\"code\":1}".getBytes(StandardCharsets.UTF_8));
    }

    public static final class Response {
        public final byte[] a;

        Response(byte[] body) {
            this.a = body;
        }
    }
}
