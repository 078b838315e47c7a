/*
 * Declares a keyed transformation that turns a resource into a new one sized for the given output
 * width and height.
 */
package unnamed;

public interface BitmapTransformer<T> extends Key {
    Resource transform(ComponentContext c, Resource resource, int outWidth, int outHeight);
}
