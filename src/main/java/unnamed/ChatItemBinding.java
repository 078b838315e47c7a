/*
 * Carries the views of one chat message row, all supplied through the constructor. It finds,
 * inflates and fills nothing itself. So the code that creates it decides which of the left and
 * right containers and avatars show, and what the status icon, notice and time display.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for item_chat_base: one chat row with an incoming and an outgoing side.
 */
public final class ChatItemBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final ImageView leftAvatar;
    public final ImageView rightAvatar;
    public final ImageView statusIcon;
    public final TextView notifyText;
    public final TextView timeText;

    public ChatItemBinding(ConstraintLayout root, FrameLayout leftContainer, FrameLayout rightContainer,
                           ImageView leftAvatar, ImageView rightAvatar, ImageView statusIcon,
                           TextView notifyText, TextView timeText) {
        this.root = root;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.statusIcon = statusIcon;
        this.notifyText = notifyText;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        // Returns the root given to the constructor; through RootViewProvider, this is the only
        // view a caller can reach without the fields.
        return root;
    }
}
