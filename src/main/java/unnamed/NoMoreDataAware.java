/*
 * Adds to SmartRefreshHeader a boolean-returning switch for the no-more-data state.
 */
package unnamed;

/**
 * A refresh footer, told when there is no more data to load.
 */
public interface NoMoreDataAware extends SmartRefreshHeader {
    boolean setNoMoreData(boolean noMoreData);
}
