/*
 * Holds the inflated menu root and its two option views, and getRoot returns the root.
 * StatusViewHolder binds the two TextViews to tv_revoke and tv_copy, and their visibility decides
 * whether the menu shows at all.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for popup_message_menu: revoke (only for messages this side sent) and copy (only for
 * text).
 */
public final class StatusBinding implements RootViewProvider {
    public final View root;
    public final TextView outgoingIndicator;
    public final TextView secondaryIndicator;

    public StatusBinding(View root, TextView outgoingIndicator, TextView secondaryIndicator) {
        this.root = root;
        this.outgoingIndicator = outgoingIndicator;
        this.secondaryIndicator = secondaryIndicator;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
