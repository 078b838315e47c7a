package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Holds a loader cache and a factory built from the given pool.
 */
public final class ModelLoaderRegistry2 {
    public final LoaderCache cache;
    public final LoaderFactory factory;

    public ModelLoaderRegistry2(LoaderPools.Pool pool) {
        super();
        this.cache = new ModelLoaderRegistry2.LoaderCache();
        this.factory = new LoaderFactory(pool);
    }

    public static final class LoaderCache {
        /**
         * Raw map. Each LoaderGroup wraps the list of loaders for one model type.
         */
        public final HashMap loaders = new HashMap<>();

        public static final class LoaderGroup<Model> {
            public final List<DataLoader<Model, ?>> loaderList;

            public LoaderGroup(List<DataLoader<Model, ?>> loaders) {
                super();
                this.loaderList = loaders;
            }
        }
    }
}
