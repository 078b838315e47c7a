/*
 * Receives adapter positions for each step of a drag, then its end.
 */
package unnamed;

/**
 * Told of list rows moved by dragging, and when the drag ends.
 */
public interface DragSortListener {
    void onItemMoved(int from, int to);

    void onDragFinished();
}
