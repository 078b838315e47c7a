/*
 * Generic over the item type, so each list hands over typed items without casts.
 */
package unnamed;

/**
 * Told that an item of a list was clicked, with its position.
 */
public interface ItemCallback<T> {
    void onItemClick(int position, T item);
}
