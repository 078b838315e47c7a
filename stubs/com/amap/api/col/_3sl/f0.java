// Stand-in for the AMap SDK's internal task runner: runs tasks on a thread pool built from an e0 configuration.
package com.amap.api.col._3sl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class f0 {
    public static final ThreadFactory d = runnable -> {
        Thread thread = new Thread(runnable, "amap-task");
        thread.setDaemon(true);
        return thread;
    };

    private final ExecutorService executor;

    public f0(e0 config) {
        executor = Executors.newCachedThreadPool(config.threadFactory != null ? config.threadFactory : d);
    }

    public void a(g0 task) {
        executor.execute(task);
    }
}
