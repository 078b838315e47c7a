/*
 * Each state marks its side. None belongs to neither side, and only Refreshing and Loading have
 * isOpening set.
 */
package unnamed;

/**
 * Refresh layout states. Each header state is followed by its footer counterpart.
 */
public enum PullState {
    None(false, false, false),
    PullDownToRefresh(true, false, false),
    PullUpToLoad(false, true, false),
    Refreshing(true, false, true),
    Loading(false, true, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;

    PullState(boolean isHeader, boolean isFooter, boolean isOpening) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
        this.isOpening = isOpening;
    }
}
