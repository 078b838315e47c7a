package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

/**
 * Bundles the shared loading components. It wraps the application context, so holding it does not
 * keep an Activity alive.
 */
final public class ComponentContext extends ContextWrapper {

    public static final GenericTransitionConfig DEFAULT_TRANSITION = new GenericTransitionConfig<>();

    public final ObjectStore pool;
    public final ComponentRegistry registry;
    public final AlbumResult cache;
    public final PlaceholderBuilder engine;
    public final List<BooleanStateProvider<Object>> requestListeners;
    public final Map<Class<?>, TransitionConfig<?, ?>> transitionMap;
    public final LoadEngine options;
    /**
     * Always false, since the constructor never sets it.
     */
    public final boolean debugEnabled = false;
    public final int logLevel;


    public ComponentContext(
            Context context,
            ObjectStore mPool,
            ComponentRegistry mRegistry,
            AlbumResult mCache,
            PlaceholderBuilder mEngine,
            ArrayMapCompat mTransitionMap,
            List<BooleanStateProvider<Object>> mRequestListeners,
            LoadEngine optionsIn, int logLevelIn) {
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
