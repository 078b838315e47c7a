/*
 * On a tap, moves the footer from failed to loading and redraws it. It acts only when the state is
 * failed, so taps while loading or idle change nothing.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the failed load-more footer shows it loading again.
 */
public final class LoadMoreClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;

    public LoadMoreClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        LoadMoreStateUpdater helper = adapter.loadMoreHelper;
        if (helper.state == LoadMoreStateUpdater.STATE_FAILED) {
            helper.state = LoadMoreStateUpdater.STATE_LOADING;
            // The footer is taken to be the adapter's last position, so that item is the one
            // rebound with the new state.
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }
}
