/*
 * Called by the refresh layout to request more items.
 */
package unnamed;

/**
 * Load-more listener of the refresh layout.
 */
public interface LoadMoreListener2 {
    void onLoadMore();
}
