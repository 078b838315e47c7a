/*
 * A posted task that acts on one of two screens, chosen by kind.
 */
package unnamed;


import com.garvono.shop.share.im.CustomerGroupListActivity;
import com.garvono.shop.share.room.hand.HandListActivity;

/**
 * Delayed task posted by a screen; kind picks the screen target is cast to. Kind 1 reloads the
 * group conversation list of CustomerGroupListActivity; kind 2 runs HandListActivity's debounced
 * search with the text then in the hand-number field.
 */
public final class DelayedToast implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedToast(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 1 returns before the default branch. Every other kind treats target as a
        // HandListActivity, so a target of the wrong class throws ClassCastException.
        switch (kind) {
            case 1:
                ((CustomerGroupListActivity) target).setLoading(true);
                return;
            default:
                HandListActivity activity = (HandListActivity) target;
                // The text is read when the task runs, not when it was posted, so anything typed
                // during the delay is included in the search.
                activity.filterHands(activity.binding.titleText.getText().toString());
        }
    }
}
