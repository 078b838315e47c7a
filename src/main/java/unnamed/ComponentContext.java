/*
 * Context wrapper that carries shared collaborators fixed at construction: a pool, registry,
 * cache, engine, request listeners, per-class transition configs, options and a log level. It
 * wraps the application context of whatever Context is passed, so the wrapper's base is never an
 * activity.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

final public class ComponentContext extends ContextWrapper {

    /**
     * One static default transition config shared by all ComponentContext instances.
     */
    public static final GenericTransitionConfig DEFAULT_TRANSITION = new GenericTransitionConfig<>();

    public final ObjectStore pool;
    public final ComponentRegistry registry;
    public final AlbumResult cache;
    public final PlaceholderBuilder engine;
    public final List<BooleanStateProvider<Object>> requestListeners;
    public final Map<Class<?>, TransitionConfig<?, ?>> transitionMap;
    public final ResourceEngine options;
    /**
     * Fixed at false, since the constructor takes no value for it.
     */
    public final boolean debugEnabled = false;
    public final int logLevel;


    public ComponentContext(
            Context context,
            ObjectStore mPool,
            ComponentRegistry mRegistry,
            AlbumResult mCache,
            PlaceholderBuilder mEngine,
            ArrayMap mTransitionMap,
            List<BooleanStateProvider<Object>> mRequestListeners,
            ResourceEngine optionsIn, int logLevelIn) {
        super(context.getApplicationContext());
        pool = mPool;
        registry = mRegistry;
        cache = mCache;
        this.engine = mEngine;
        requestListeners = mRequestListeners;
        transitionMap = mTransitionMap;
        options = optionsIn;
        logLevel = logLevelIn;
    }

}
