/*
 * transform builds a Resource of type R from a Resource of type Z under the given Options.
 */
package unnamed;

/**
 * Turns a resource of one type into a resource of another (a transcoder).
 */
public interface ResourceTransformer<Z, R> {
    Resource<R> transform(Resource<Z> resource, Options options);
}
