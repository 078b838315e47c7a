/*
 * Holds a LoaderCache of loader groups and a ModelLoaderRegistry built from the given list pool;
 * the constructor creates both and does nothing else.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry2 {
    public final LoaderCache cache;
    public final ModelLoaderRegistry factory;

    public ModelLoaderRegistry2(FactoryPools.ListPool pool) {
        super();
        this.cache = new ModelLoaderRegistry2.LoaderCache();
        this.factory = new ModelLoaderRegistry(pool);
    }

    public static final class LoaderCache {
        public final HashMap loaders = new HashMap<>();

        public static final class LoaderGroup<Model> {
            /**
             * Wraps one list of loaders for a single model type, stored exactly as passed in.
             */
            public final List<ModelLoader<Model, ?>> loaderList;

            public LoaderGroup(List<ModelLoader<Model, ?>> loaders) {
                super();
                this.loaderList = loaders;
            }
        }
    }
}
