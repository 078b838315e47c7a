/*
 * Receives the SDK's team-removed events; type, fixed at construction, chooses how target reacts.
 */
package unnamed;

import com.garvono.shop.share.im.ConversationListFragment;
import com.netease.nimlib.sdk.Observer;

/**
 * NIM observer told when a team the user was in is removed. type picks the screen target is cast
 * to.
 */
public final class TeamRemoveObserver implements Observer {
    public final int type;
    public final Object target;

    public TeamRemoveObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onEvent(Object team) {
        // Only type 1 does anything, and it requires target to be a ConversationListFragment.
        // Other types ignore the event, and the removed team itself is never read.
        switch (type) {
            case 1:
                // Team sessions are not listed; the rows are only redrawn.
                ((ConversationListFragment) target).refreshListDelayed();
                break;
        }
    }
}
