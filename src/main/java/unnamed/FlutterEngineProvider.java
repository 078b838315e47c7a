/*
 * Creates the single instance lazily, under the class lock, on the first call.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide holder of what Flutter engines share, such as the background executor.
 */
public final class FlutterEngineProvider {
    private static FlutterEngineProvider instance;

    /**
     * A cached pool starts threads as tasks need them and reuses idle ones, with no fixed upper
     * bound.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized FlutterEngineProvider instance() {
        if (instance == null) {
            instance = new FlutterEngineProvider();
        }
        return instance;
    }
}
