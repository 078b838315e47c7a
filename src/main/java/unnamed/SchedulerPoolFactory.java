/*
 * POOLS serves as a concurrent set of executors. A task created at class load runs once per
 * second, purges cancelled tasks from each live pool and drops the pools that were shut down.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the scheduler pools; while purging is enabled a daemon task purges cancelled work from
 * them every second and forgets the pools that were shut down.
 */
public final class SchedulerPoolFactory {

    /**
     * Purging stays on when the property is unset or is the text "true" in any case; any other
     * value turns it off for the whole process.
     */
    public static final boolean PURGE_ENABLED =
            Boolean.parseBoolean(System.getProperty("rx2.purge-enabled", "true"));

    public static final Map<ScheduledThreadPoolExecutor, Object> POOLS = new ConcurrentHashMap<>();

    static {
        if (PURGE_ENABLED) {
            ScheduledExecutorService purger = Executors.newScheduledThreadPool(1,
                    new NamedThreadFactory(Thread.NORM_PRIORITY, "RxSchedulerPurge", false));
            purger.scheduleAtFixedRate(() -> {
                // ConcurrentHashMap's weakly consistent iterator allows keys to be removed during
                // the loop.
                for (ScheduledThreadPoolExecutor e : POOLS.keySet()) {
                    if (e.isShutdown()) {
                        POOLS.remove(e);
                    } else {
                        e.purge();
                    }
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
    }
}
