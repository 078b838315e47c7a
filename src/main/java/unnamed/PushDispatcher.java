/*
 * Builds one Flutter engine lazily and shares it through Holder.INSTANCE, which the JVM creates on
 * first access to Holder. getEngine is synchronized, so concurrent callers get a single engine.
 * getPlugin calls it first because plugin is assigned only there.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterEngine;

import com.garvono.shop.share.AppApplication;

/**
 * The app's Flutter side: one engine with the router and preferences plugins, made on first use,
 * and the router that opens Flutter pages.
 */
public final class PushDispatcher {
    public final FlutterRouter router = FlutterRouter.getInstance();
    public FlutterEngine engine;
    public FlutterRouterPlugin plugin;

    public PushDispatcher getParamProvider() {
        return this;
    }

    public synchronized FlutterEngine getEngine() {
        if (engine == null) {
            engine = new FlutterEngine(AppApplication.instance);
            plugin = new FlutterRouterPlugin();
            // The delegate is set before the plugin is added to the engine.
            plugin.delegate = new AppUtils();
            engine.getPlugins().add(plugin);
            engine.getPlugins().add(new SharedPreferencesPlugin());
        }
        return engine;
    }

    public FlutterRouterPlugin getPlugin() {
        getEngine();
        return plugin;
    }

    public static final class Holder {
        public static final PushDispatcher INSTANCE = new PushDispatcher();
    }
}
