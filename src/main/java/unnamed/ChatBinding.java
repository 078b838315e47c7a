/*
 * Holds direct references to the chat screen's views, all passed in through the constructor.
 * getRoot returns the top ConstraintLayout. ChatActivity and its click listeners reach views
 * through these fields; for example, ChatClickListener4 and ChatClickListener5 read or click
 * clyContainerMenu, editMessage, tvQuickReply and tvBookingInvitation.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_chat.
 */
public final class ChatBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final ConstraintLayout clyContainer;
    /**
     * The function menu. ChatClickListener5 action 0 switches it between VISIBLE and GONE, and
     * treats any state other than VISIBLE as closed.
     */
    public final ConstraintLayout clyContainerMenu;
    public final LinearLayout containerBack;
    /**
     * ChatClickListener4 uses the length of its text to choose the input state: TEXT when the text
     * is non-empty, NORMAL when it is empty.
     */
    public final AppCompatEditText editMessage;
    public final ImageView imgIncrease;
    public final LinearLayout llyContainer;
    public final LinearLayoutCompat lyContainerConsult;
    public final RecyclerView rcyConsult;
    public final RecyclerView recycler;
    public final TextView tvAddFriends;
    public final TextView tvAlbum;
    public final TextView tvBookInvitation;
    /**
     * ChatClickListener5 action 1 calls performClick on this view. A tap on the menu entry and a
     * tap here therefore run the same handler, whichever handler is set on this view.
     */
    public final TextView tvBookingInvitation;
    public final TextView tvCount;
    public final TextView tvPositionSend;
    public final TextView tvPositioningSend;
    /**
     * ChatClickListener4 action 0 calls performClick on this view, so the menu's quick-reply entry
     * shares this view's click handler.
     */
    public final TextView tvQuickReply;
    public final TextView tvQuickReplyMenu;
    public final TextView tvSend;
    public final TextView tvTitle;

    /**
     * Every reference is stored exactly as given; nothing here checks for null or finds views.
     */
    public ChatBinding(ConstraintLayout root, ConstraintLayout clyContainer, ConstraintLayout clyContainerMenu,
                       LinearLayout containerBack, AppCompatEditText editMessage, ImageView imgIncrease,
                       LinearLayout llyContainer, LinearLayoutCompat lyContainerConsult, RecyclerView rcyConsult,
                       RecyclerView recycler, TextView tvAddFriends, TextView tvAlbum, TextView tvBookInvitation,
                       TextView tvBookingInvitation, TextView tvCount, TextView tvPositionSend,
                       TextView tvPositioningSend, TextView tvQuickReply, TextView tvQuickReplyMenu, TextView tvSend,
                       TextView tvTitle) {
        this.root = root;
        this.clyContainer = clyContainer;
        this.clyContainerMenu = clyContainerMenu;
        this.containerBack = containerBack;
        this.editMessage = editMessage;
        this.imgIncrease = imgIncrease;
        this.llyContainer = llyContainer;
        this.lyContainerConsult = lyContainerConsult;
        this.rcyConsult = rcyConsult;
        this.recycler = recycler;
        this.tvAddFriends = tvAddFriends;
        this.tvAlbum = tvAlbum;
        this.tvBookInvitation = tvBookInvitation;
        this.tvBookingInvitation = tvBookingInvitation;
        this.tvCount = tvCount;
        this.tvPositionSend = tvPositionSend;
        this.tvPositioningSend = tvPositioningSend;
        this.tvQuickReply = tvQuickReply;
        this.tvQuickReplyMenu = tvQuickReplyMenu;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
