/*
 * Item selection listener subtype that adds no methods of its own.
 */
package unnamed;

public interface TypedCallback<T> extends ItemSelectListener<T> {
}
