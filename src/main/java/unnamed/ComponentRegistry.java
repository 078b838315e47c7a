/*
 * Registry of model loaders, decoders, transcoders and rewinders, filled through chained register
 * calls and then queried to plan a load. getModelLoaders picks the loaders that can handle a
 * model. getLoadPath groups the matching decoders by resource class and pairs each group with a
 * transcoder unless the resource already is the wanted class. getRewinder finds a stream factory
 * for a data object's class. One throwable list pool is shared by the loader registry and every
 * load path built here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The registered model loaders, decoders, transcoders and rewinders, and the load paths built from
 * them for a data, resource and transcode class.
 */
public final class ComponentRegistry {
    /**
     * A single pool, handed both to the loader registry and to each LoadPath.
     */
    public final FactoryPools.ListPool<Throwable> throwableListPool = new FactoryPools.ListPool<>();
    public final ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry(throwableListPool);
    /**
     * Kept in registration order, and getLoadPath keeps that order within each resource class.
     */
    public final ArrayList<DecoderEntry> decoders = new ArrayList<>();
    public final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();
    public final ProviderRegistry rewinderRegistry = new ProviderRegistry();

    public static final class DecoderEntry {
        public final Class<?> dataClass;
        public final Class<?> resourceClass;
        public final ResourceDecoder decoder;

        public DecoderEntry(Class<?> dataClass, Class<?> resourceClass, ResourceDecoder decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }
    }

    public final ComponentRegistry appendLoader(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        // Synchronized on the registry itself, as the transcoder and rewinder registries are
        // below.
        synchronized (modelLoaderRegistry) {
            modelLoaderRegistry.entries.add(new ModelLoaderRegistry.LoaderEntry(modelClass, dataClass, factory));
        }
        return this;
    }

    public final ComponentRegistry appendDecoder(Class<?> dataClass, Class<?> resourceClass, ResourceDecoder decoder) {
        // Each call appends, so one data and resource pair can have several decoders, kept in this
        // order.
        decoders.add(new DecoderEntry(dataClass, resourceClass, decoder));
        return this;
    }

    public final ComponentRegistry registerTranscoder(Class resourceClass, Class transcodeClass, ResourceTransformer transcoder) {
        synchronized (transcoderRegistry) {
            transcoderRegistry.entries.add(new TranscoderRegistry.TranscoderEntry(resourceClass, transcodeClass, transcoder));
        }
        return this;
    }

    public final ComponentRegistry registerRewinder(DataStream.Factory<?> factory) {
        synchronized (rewinderRegistry) {
            // Keyed by the factory's data class, so a later factory for the same class replaces
            // the earlier one.
            rewinderRegistry.providers.put(factory.getDataClass(), factory);
        }
        return this;
    }

    /**
     * The loaders for the model's class that accept this model, in registration order.
     */
    public final List<ModelLoader> getModelLoaders(Object model) {
        List<ModelLoader> result = new ArrayList<>();
        // Candidates come from the model's runtime class, and each loader's canHandle then decides
        // for this particular model.
        for (Object loader : modelLoaderRegistry.getLoaders(model.getClass())) {
            if (((ModelLoader) loader).canHandle(model)) {
                result.add((ModelLoader) loader);
            }
        }
        // No match is an error rather than an empty list, so a caller always gets at least one
        // loader.
        if (result.isEmpty()) {
            // With dataClass null the message names only the model class.
            throw new NoModelLoaderException(model.getClass(), null);
        }
        return result;
    }

    /**
     * One decode path per resource class that a decoder makes from the data and that can become the
     * transcode class; null when there is none.
     */
    public final LoadPath getLoadPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // LinkedHashMap keeps resource classes in the order of their first matching decoder, which
        // fixes the order of the paths.
        Map<Class<?>, List<ResourceDecoder>> byResource = new LinkedHashMap<>();
        for (DecoderEntry entry : decoders) {
            // A decoder fits when it reads a supertype of the data class and makes a subtype of
            // the asked resource class. Asking for Object, for example, accepts every decoder
            // whose data class fits.
            if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)) {
                List<ResourceDecoder> list = byResource.get(entry.resourceClass);
                if (list == null) {
                    list = new ArrayList<>();
                    byResource.put(entry.resourceClass, list);
                }
                list.add(entry.decoder);
            }
        }
        List<DecodePath> paths = new ArrayList<>();
        for (Map.Entry<Class<?>, List<ResourceDecoder>> entry : byResource.entrySet()) {
            Class<?> registered = entry.getKey();
            ResourceTransformer transcoder = null;
            // A resource that already is the transcode class keeps a null transcoder. Any other
            // resource class without a transcoder gives no path.
            if (!transcodeClass.isAssignableFrom(registered)) {
                transcoder = getTranscoder(registered, transcodeClass);
                if (transcoder == null) {
                    continue;
                }
            }
            paths.add(new DecodePath(dataClass, registered, transcodeClass, entry.getValue(), transcoder));
        }
        // null rather than an empty LoadPath tells the caller that this combination cannot be
        // loaded.
        return paths.isEmpty() ? null : new LoadPath(dataClass, resourceClass, transcodeClass, paths, throwableListPool);
    }

    /**
     * Returns the first registered entry whose source covers the resource and whose result fits
     * the transcode class, so registration order breaks ties. This object is locked, then the
     * transcoder registry.
     */
    public final synchronized ResourceTransformer getTranscoder(Class<?> resourceClass, Class<?> transcodeClass) {
        synchronized (transcoderRegistry) {
            for (Object item : transcoderRegistry.entries) {
                TranscoderRegistry.TranscoderEntry entry = (TranscoderRegistry.TranscoderEntry) item;
                if (entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.resultClass)) {
                    return entry.transcoder;
                }
            }
        }
        return null;
    }

    public final DataStream getRewinder(Object data) {
        synchronized (rewinderRegistry) {
            // Tries an exact class match first. Failing that, it takes the first factory whose
            // data class is a supertype of the data, in the map's iteration order.
            DataStream.Factory factory = (DataStream.Factory) rewinderRegistry.providers.get(data.getClass());
            if (factory == null) {
                for (Object value : rewinderRegistry.providers.values()) {
                    DataStream.Factory candidate = (DataStream.Factory) value;
                    if (candidate.getDataClass().isAssignableFrom(data.getClass())) {
                        factory = candidate;
                        break;
                    }
                }
            }
            if (factory == null) {
                // With no match, EMPTY_PROVIDER builds the stream, so a factory is always present
                // for build.
                factory = ProviderRegistry.EMPTY_PROVIDER;
            }
            return factory.build(data);
        }
    }

    public static final class NoModelLoaderException extends RuntimeException {
        public NoModelLoaderException(Class<?> modelClass, Class<?> dataClass) {
            // Model class String with no data class gives "...registered for model class: class
            // java.lang.String".
            super("Failed to find any ModelLoaders registered for model class: " + modelClass
                    + (dataClass == null ? "" : " and data class: " + dataClass));
        }
    }

    /**
     * A failed load, with the failures of each path tried.
     */
    public static final class LoadException extends Exception {
        public final List<Throwable> causes;

        public LoadException(String message, List<Throwable> causes) {
            // The causes are added to the message only when there are some, e.g. "msg, causes:
            // [e1, e2]".
            super(message + (causes.isEmpty() ? "" : ", causes: " + causes));
            this.causes = causes;
            // super got no cause, so initCause may still be called once here, and getCause then
            // returns the first path's failure.
            if (!causes.isEmpty()) {
                initCause(causes.get(0));
            }
        }
    }
}
