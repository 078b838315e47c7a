/*
 * Creates a ModelLoader from model type T to data type Y, given the registry it may draw on.
 */
package unnamed;

public interface LoaderFactory<T, Y> {
    ModelLoader<T, Y> createLoader(ModelLoaderRegistry map);
}
