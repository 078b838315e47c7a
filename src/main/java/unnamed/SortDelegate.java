/*
 * Implementers are called twice per move, each time with a position and a value of type T.
 */
package unnamed;

/**
 * Told when the user moves an entry of a sortable list: first the entry and its old place, then
 * the place it was moved to.
 */
public interface SortDelegate<T> {
    void updateSelectedPosition(int position, T list);

    void submitSortOrder(int position, T list);
}
