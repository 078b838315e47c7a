/*
 * Maps positions to items and back, so a chosen item can be turned into its position.
 */
package unnamed;

/**
 * The items a WheelView shows: a count, the item at a position, and the position of an item.
 */
public interface ItemSource {
    int getItemsCount();

    Object getItem(int position);

    int indexOf(Object item);
}
