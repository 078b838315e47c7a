/*
 * Holds the views of a booking invitation card sent from this side, all taken as constructor
 * arguments. It looks up and fills nothing, so the code that creates it must supply every view and
 * set its text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for item_chat_book_room_me: the booking invitation card sent by this side.
 */
public final class ChatMeBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TextView codeView;
    public final TextView addressView;
    public final TextView nameView;
    public final TextView bookRoomLabel;
    public final TextView tipsLabel;
    /**
     * Typed as a plain View, so only View methods reach it without a cast.
     */
    public final View background;

    public ChatMeBinding(ConstraintLayout root, TextView codeView, TextView addressView, TextView nameView,
                         TextView bookRoomLabel, TextView tipsLabel, View background) {
        this.root = root;
        this.codeView = codeView;
        this.addressView = addressView;
        this.nameView = nameView;
        this.bookRoomLabel = bookRoomLabel;
        this.tipsLabel = tipsLabel;
        this.background = background;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
