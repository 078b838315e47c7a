/*
 * Serves image loads in three tiers under the engine's own lock. A resource another request
 * already holds is shared by raising its count; otherwise one is taken out of the memory cache and
 * made active again; otherwise the model is fetched, decoded and transformed on a pool of four
 * threads. Every result reaches the request through its callbackExecutor. Two maps track live
 * resources, one by load key for sharing and one by identity for release. When the count drops to
 * zero, release puts a cacheable resource back in the memory cache and recycles any other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs loads: a resource in use is shared, an unused one comes from the memory cache, and anything
 * else is fetched and decoded on a background thread. Resources go back to the memory cache when the
 * last request using them lets go.
 */
public final class ResourceEngine implements Callbacks.Listener {
    /**
     * The constructor points this cache's callback at the engine.
     */
    public final SizeAwareItemBinder memoryCache;
    public final AsyncRecycler recycler = new AsyncRecycler();
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Holds only cacheable entries, at most one per key; read and changed only while the engine's
     * lock is held.
     */
    public final HashMap<Object, Active> activeByKey = new HashMap<>();
    /**
     * Identity-keyed, so release finds the entry for the exact object handed out whatever that
     * resource's equals does; every acquired resource is entered here.
     */
    public final IdentityHashMap<Resource<?>, Active> activeByResource = new IdentityHashMap<>();

    /**
     * Bookkeeping for one live resource; acquired counts the requests still holding it and only
     * changes under the engine's lock.
     */
    public static final class Active {
        public final Object key;
        public final Resource<?> resource;
        public final boolean cacheable;
        public int acquired;

        public Active(Object key, Resource<?> resource, boolean cacheable) {
            this.key = key;
            this.resource = resource;
            this.cacheable = cacheable;
        }
    }

    public ResourceEngine(SizeAwareItemBinder memoryCache) {
        this.memoryCache = memoryCache;
        memoryCache.callback = this;
    }

    public final void load(final ComponentContext context, final ImageRequest request, final Object model,
                           final int width, final int height) {
        final BaseRequestOptions<?> options = request.options;
        // The key is a list, so two loads share only when every part is equal; the same model at
        // 200 by 100 and at 100 by 100 gives two keys.
        final Object key = Arrays.asList(model, options.signature, width, height, options.transformations,
                options.resourceClass, request.transcodeClass, options.options);
        final boolean cacheable = options.isMemoryCacheable;
        if (cacheable) {
            Resource<?> found = null;
            synchronized (this) {
                Active active = activeByKey.get(key);
                if (active != null) {
                    active.acquired++;
                    found = active.resource;
                } else {
                    // Removed rather than read, because the resource becomes active again and goes
                    // back to the cache only through release.
                    Resource<?> cached = (Resource<?>) memoryCache.remove(key);
                    if (cached != null) {
                        found = acquireNew(key, cached, true);
                    }
                }
            }
            // A hit is delivered outside the lock and never reaches the executor.
            if (found != null) {
                deliver(request, found);
                return;
            }
        }
        // A miss or a load that may not be cached goes to the pool, even while an identical load
        // is already decoding; each decode gets its own entry.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Resource<?> resource = decode(context, request, model, width, height);
                    synchronized (ResourceEngine.this) {
                        // Registered before delivery, so a release made from the callback always
                        // finds the entry.
                        acquireNew(key, resource, cacheable);
                    }
                    deliver(request, resource);
                } catch (final Throwable e) {
                    request.callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            request.onLoadFailed(e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Called only under the engine's lock. When another entry already owns the key, the new one is
     * tracked by identity only, so later loads of that key keep sharing the first resource.
     */
    private Resource<?> acquireNew(Object key, Resource<?> resource, boolean cacheable) {
        Active active = new Active(key, resource, cacheable);
        active.acquired = 1;
        activeByResource.put(resource, active);
        if (cacheable && !activeByKey.containsKey(key)) {
            activeByKey.put(key, active);
        }
        return resource;
    }

    /**
     * Posts onResourceReady to the request's own executor, so the request's code runs there and
     * not on the pool thread or the caller's thread.
     */
    private void deliver(final ImageRequest request, final Resource<?> resource) {
        request.callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request.onResourceReady(resource);
            }
        });
    }

    /**
     * A request is done with the resource; the last release puts it into the memory cache, or
     * recycles it when it may not be cached.
     */
    public final void release(Resource<?> resource) {
        Active active;
        synchronized (this) {
            active = activeByResource.get(resource);
            // Unknown resources are ignored. Otherwise the count drops first: with three holders,
            // only the third release gets past this point.
            if (active == null || --active.acquired > 0) {
                return;
            }
            activeByResource.remove(resource);
            // Only the entry that owns the key is removed, so releasing a second resource with the
            // same key leaves the first one shareable.
            if (activeByKey.get(active.key) == active) {
                activeByKey.remove(active.key);
            }
        }
        // The entry is already out of both maps, so the cache put or the recycling runs outside
        // the lock and no load can acquire the resource again through the active maps.
        if (active.cacheable) {
            memoryCache.put(active.key, resource);
        } else {
            recycler.recycle2(resource);
        }
    }

    /**
     * Tries the model's loaders in turn: fetches the data, decodes, transforms and transcodes it.
     */
    public final Resource<?> decode(final ComponentContext context, ImageRequest request, Object model,
                                    final int width, final int height) throws Exception {
        final BaseRequestOptions<?> options = request.options;
        ComponentRegistry registry = context.registry;
        List<Throwable> errors = new ArrayList<>();
        // Loaders are tried in the registry's order. The first resource produced is returned, and
        // each failure is kept for the final exception.
        for (ModelLoader loader : registry.getModelLoaders(model)) {
            ModelLoader.LoadData loadData = loader.buildLoadData(model, width, height, options.options);
            // A loader that gives no load data for this model and size is skipped without adding
            // an error.
            if (loadData == null) {
                continue;
            }
            try {
                // Blocks this pool thread until the fetcher calls back.
                Object data = fetch(loadData.fetcher, options.priority);
                LoadPath path = registry.getLoadPath(data.getClass(), options.resourceClass, request.transcodeClass);
                if (path == null) {
                    // When no load path exists for the fetched data's class, this loader counts as
                    // failed and the next one is tried.
                    errors.add(new ComponentRegistry.LoadException("No decoder for " + data.getClass(), new ArrayList<Throwable>()));
                    continue;
                }
                DataStream rewinder = registry.getRewinder(data);
                try {
                    return path.load(width, height, options.options, rewinder, new DecodePath.DecodeCallback() {
                        @Override
                        public Resource onResourceDecoded(Resource decoded) {
                            return transform(context, options, decoded, width, height);
                        }
                    });
                } finally {
                    // Closed whether path.load returns or throws.
                    rewinder.close();
                }
            } catch (Exception e) {
                errors.add(e);
            } finally {
                // Runs after every attempt that built load data, whether it returned a resource,
                // threw, or found no path.
                loadData.fetcher.prepare();
            }
        }
        // Reached only when no loader produced a resource. It carries every collected cause, or an
        // empty list when no loader built load data.
        throw new ComponentRegistry.LoadException("Failed to load resource for " + model, errors);
    }

    /**
     * Turns the fetcher's callback into a blocking call: a latch of one waits for onSuccess or
     * onFailure, and the one-slot arrays carry the outcome out of the callback.
     */
    private static Object fetch(DataRequest fetcher, Priority priority) throws Exception {
        final Object[] result = new Object[1];
        final Exception[] failure = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        fetcher.execute(priority, new DataRequest.RequestCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
                done.countDown();
            }

            @Override
            public void onFailure(Exception ex) {
                failure[0] = ex;
                done.countDown();
            }
        });
        done.await();
        // A reported failure is rethrown as it is, and a success with null data is also treated as
        // a failure, so decode never receives null.
        if (failure[0] != null) {
            throw failure[0];
        }
        if (result[0] == null) {
            throw new ComponentRegistry.LoadException("Fetcher returned no data", new ArrayList<Throwable>());
        }
        return result[0];
    }

    /**
     * Applies the request's transformation for the decoded class (an exact match first, then a
     * supertype). Required transformations must exist for the class.
     */
    public static Resource transform(ComponentContext context, BaseRequestOptions<?> options, Resource decoded,
                                     int width, int height) {
        // The class comes from the value rather than from getResourceClass, so a subclass value is
        // first matched by its own runtime type.
        Class<?> resourceClass = decoded.get().getClass();
        Map<Class<?>, BitmapTransformer<?>> transformations = options.transformations;
        BitmapTransformer transformation = transformations.get(resourceClass);
        if (transformation == null) {
            // The supertype search follows the map's iteration order; if several keys are
            // supertypes, the first one met is used.
            for (Map.Entry<Class<?>, BitmapTransformer<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    transformation = entry.getValue();
                    break;
                }
            }
        }
        if (transformation == null) {
            // The required flag matters only when some transformation exists. With an empty map,
            // any decoded value passes through untransformed.
            if (options.transformationRequired && !transformations.isEmpty()) {
                throw new IllegalArgumentException("Missing transformation for " + resourceClass);
            }
            return decoded;
        }
        Resource transformed = transformation.transform(context, decoded, width, height);
        // A transformation that returns its input keeps that input alive. Otherwise the input is
        // recycled here, since only the transformed resource goes on.
        if (!decoded.equals(transformed)) {
            decoded.recycle();
        }
        return transformed;
    }
}
