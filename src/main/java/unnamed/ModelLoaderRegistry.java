/*
 * Keeps a list of loader entries, each pairing a model class and a data class with a factory, and
 * builds model loaders from the entries that match a requested type. The factories receive this
 * registry, so a factory can ask it for other loaders while one is being built. The loadingEntries
 * set stops an entry from being picked again while its own loader is under construction. All
 * lookups are synchronized on the registry. Java locks are reentrant, so such nested calls on the
 * same thread do not block.
 */
package unnamed;

import java.util.Objects;
import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ModelLoaderRegistry {
    public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader();
    public static final LoaderMarker EMPTY_MARKER = new LoaderMarker();
    public final ArrayList entries = new ArrayList();
    // Entries whose loaders are being built right now; skipped to avoid recursion.
    public final HashSet loadingEntries = new HashSet();
    public final LoaderMarker marker;
    public final Pool<List<Throwable>> listPool;

    public ModelLoaderRegistry(FactoryPools.ListPool pool) {
        LoaderMarker loaderMarker = EMPTY_MARKER;
        this.listPool = pool;
        this.marker = loaderMarker;
    }

    public final <Model, Data> ModelLoader<Model, Data> buildEntryLoader(LoaderEntry<?, ?> loaderEntry) {
        // A factory that returns null makes requireNonNull throw NullPointerException, and
        // buildLoader then clears its in-progress marks.
        ModelLoader<Model, Data> createLoader = (ModelLoader<Model, Data>) loaderEntry.factory.createLoader(this);
        Objects.requireNonNull(createLoader);
        return createLoader;
    }

    public final synchronized <Model, Data> ModelLoader<Model, Data> buildLoader(Class<Model> modelClass, Class<Data> dataClass) {
        try {
            ArrayList arrayList = new ArrayList();
            boolean skippedLoading = false;
            // An entry matches when its model and data classes are the same as or supertypes of
            // the requested ones. Each matching entry is marked while its factory runs, so a
            // nested lookup skips it and records that something was skipped.
            for (LoaderEntry loaderEntry : (ArrayList<LoaderEntry>) this.entries) {
                if (this.loadingEntries.contains(loaderEntry)) {
                    skippedLoading = true;
                } else if (loaderEntry.modelClass.isAssignableFrom(modelClass) && loaderEntry.dataClass.isAssignableFrom(dataClass)) {
                    this.loadingEntries.add(loaderEntry);
                    arrayList.add(buildEntryLoader(loaderEntry));
                    this.loadingEntries.remove(loaderEntry);
                }
            }
            // Several matches are combined into a MultiModelLoader, and a single match is returned
            // as is. With no match, the result depends on whether an entry was skipped: the shared
            // empty loader is returned after a skip, and otherwise NoModelLoaderException is
            // thrown. For example, a request for (Uri, File) against entries (Uri to File) and
            // (Object to InputStream) matches only the first entry, because File cannot be
            // assigned to InputStream.
            if (arrayList.size() > 1) {
                Pool<List<Throwable>> pool = this.listPool;
                return new MultiModelLoader<>(arrayList, pool);
            }
            if (arrayList.size() == 1) {
                return (ModelLoader<Model, Data>) arrayList.get(0);
            }
            if (!skippedLoading) {
                throw new ComponentRegistry.NoModelLoaderException(modelClass, dataClass);
            }
            return (ModelLoader<Model, Data>) EMPTY_LOADER;
        } catch (Throwable th) {
            // Any failure clears all in-progress marks, including those of outer calls, so a stale
            // mark cannot hide an entry from later lookups.
            this.loadingEntries.clear();
            throw th;
        }
    }

    /**
     * Unlike buildLoader, this ignores the data class and returns an empty list instead of
     * throwing when nothing matches. Entries already being built are left out.
     */
    public final synchronized ArrayList getLoaders(Class cls) {
        try {
            ArrayList arrayList = new ArrayList();
            for (LoaderEntry loaderEntry : (ArrayList<LoaderEntry>) this.entries) {
                if (!this.loadingEntries.contains(loaderEntry) && loaderEntry.modelClass.isAssignableFrom(cls)) {
                    this.loadingEntries.add(loaderEntry);
                    ModelLoader createLoader = loaderEntry.factory.createLoader(this);
                    Objects.requireNonNull(createLoader);
                    arrayList.add(createLoader);
                    this.loadingEntries.remove(loaderEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.loadingEntries.clear();
            throw th;
        }
    }

    /**
     * Lists each data class once, in entry order, for entries whose model class accepts the given
     * class. No loaders are created, and entries that are being built are not excluded.
     */
    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (LoaderEntry loaderEntry : (ArrayList<LoaderEntry>) this.entries) {
            if (!arrayList.contains(loaderEntry.dataClass) && loaderEntry.modelClass.isAssignableFrom(cls)) {
                arrayList.add(loaderEntry.dataClass);
            }
        }
        return arrayList;
    }

    /**
     * Returned when every matching entry was skipped. It handles no model and builds no load data.
     */
    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public final boolean canHandle(Object obj) {
            return false;
        }

        @Override
        public final LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
            return null;
        }
    }

    public static final class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final LoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(Class<Model> modelType, Class<Data> dataType, LoaderFactory<? extends Model, ? extends Data> loaderFactory) {
            this.modelClass = modelType;
            this.dataClass = dataType;
            this.factory = loaderFactory;
        }
    }

    public static final class LoaderMarker {
    }
}
