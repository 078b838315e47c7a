/*
 * Sets which of three footer views in a list item is visible (loading, failed or end of data) from
 * one state code.
 */
package unnamed;

import com.garvono.shop.share.R;

public final class LoadMoreStateUpdater {

    static final int STATE_LOADED = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_FAILED = 3;
    static final int STATE_ALL_DATA_LOADED = 4;

    /**
     * Starts as STATE_LOADED; callers set it to one of the four STATE_ constants before calling
     * apply.
     */
    public int state = STATE_LOADED;

    /**
     * Each known state shows at most one footer view and hides the other two, and STATE_LOADED
     * hides all three. Any other value, for example 0 or 5, falls to default and leaves every view
     * as it was, so a footer shown earlier stays visible.
     */
    public final void apply(ViewHolder holder) {
        switch (state) {
            case STATE_LOADED:
                holder.setVisible(R.id.load_more_loading_view, false);
                holder.setVisible(R.id.load_more_load_fail_view, false);
                holder.setVisible(R.id.load_more_load_end_view, false);
                break;

            case STATE_LOADING:
                holder.setVisible(R.id.load_more_loading_view, true);
                holder.setVisible(R.id.load_more_load_fail_view, false);
                holder.setVisible(R.id.load_more_load_end_view, false);
                break;

            case STATE_FAILED:
                holder.setVisible(R.id.load_more_loading_view, false);
                holder.setVisible(R.id.load_more_load_fail_view, true);
                holder.setVisible(R.id.load_more_load_end_view, false);
                break;

            case STATE_ALL_DATA_LOADED:
                holder.setVisible(R.id.load_more_loading_view, false);
                holder.setVisible(R.id.load_more_load_fail_view, false);
                holder.setVisible(R.id.load_more_load_end_view, true);
                break;

            default:
                break;
        }
    }
}
