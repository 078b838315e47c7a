/*
 * Holds the root layout and the three text views of one chat item, all passed in ready-made by the
 * constructor. getRoot exposes the root for RootViewProvider. The fields are public and final, so
 * callers reach the views directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for item_chat_custom: a customer's reception request with its receive button.
 */
public final class ItemChatCustomBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TextView contentText;
    public final TextView receiveText;
    public final TextView receiveTipText;

    public ItemChatCustomBinding(ConstraintLayout root, TextView contentText, TextView receiveText, TextView receiveTipText) {
        this.root = root;
        this.contentText = contentText;
        this.receiveText = receiveText;
        this.receiveTipText = receiveTipText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
