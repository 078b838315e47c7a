// Stand-in for the AMap SDK's internal thread-pool configuration and its builder.
package com.amap.api.col._3sl;

import java.util.concurrent.ThreadFactory;

public final class e0 {
    public final ThreadFactory threadFactory;

    e0(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    public static final class a {
        public ThreadFactory a;

        public e0 a() {
            return new e0(a);
        }
    }
}
