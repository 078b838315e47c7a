/*
 * Generic over the item type, so each picker passes its typed item directly.
 */
package unnamed;

/**
 * Told which item of a list or menu the user picked, with its position.
 */
public interface ItemSelectListener<T> {
    void onItemSelected(int position, T item);
}
