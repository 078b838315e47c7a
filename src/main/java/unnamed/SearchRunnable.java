/*
 * Holds the activity and, when run, only posts an empty message; the search itself happens in the
 * activity's handler.
 */
package unnamed;

import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;

/**
 * Runs the tech search once typing has paused: message 1221 on the screen's search handler.
 */
public final class SearchRunnable implements Runnable {
    public final int kind;
    public final ChooseTechActivity activity;

    public SearchRunnable(int kind, ChooseTechActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // With a null handler nothing is sent, and the run has no effect.
        if (activity.searchHandler != null) {
            activity.searchHandler.sendEmptyMessage(1221);
        }
    }
}
