/*
 * Single call made when the list needs its next page.
 */
package unnamed;

/**
 * Asked to load the next page when the list is scrolled to its end.
 */
public interface LoadMoreListener extends LoadMoreCallback {
    void loadMore();
}
