/*
 * Holds the state for loading the Flutter engine. This covers a FlutterJNI handle, an executor for
 * background work, and the pending initialization result with its timing.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class FlutterEngineLoader {
    public boolean initialized;
    public LoaderSettings settings;
    public FlutterBundleConfig config;
    public final FlutterJNI flutterJNI;
    public final ExecutorService executor;
    public Future<InitResult> initResult;
    public long initTimeMicros;

    public FlutterEngineLoader() {
        // Creates its own FlutterJNI and uses the executor held by FlutterEngineProvider's shared
        // instance.
        this(new FlutterJNI(), FlutterEngineProvider.instance().executor);
    }

    public FlutterEngineLoader(FlutterJNI flutterJNI, ExecutorService executorService) {
        this.initialized = false;
        this.flutterJNI = flutterJNI;
        this.executor = executorService;
    }

    public static final class LoaderSettings {
    }

    /**
     * Library and assets paths paired as one initialization result.
     */
    public static final class InitResult {
        public final String libraryPath;
        public final String assetsPath;

        public InitResult(String libraryPath, String assetsPath) {
            this.libraryPath = libraryPath;
            this.assetsPath = assetsPath;
        }
    }
}
