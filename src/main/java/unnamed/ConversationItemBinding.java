/*
 * Holds the six views of one conversation list row, so an adapter can set the avatar and the
 * content, count, nickname and time texts without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_conversation_list.
 */
public final class ConversationItemBinding implements RootViewProvider {
    public final ImageView avatar;
    public final TextView tvContent;
    public final TextView tvCount;
    public final TextView tvNickName;
    public final TextView tvTime;
    public final ConstraintLayout root;

    public ConversationItemBinding(ImageView avatar, TextView tvContent, TextView tvCount, TextView tvNickName,
                                   TextView tvTime, ConstraintLayout root) {
        this.avatar = avatar;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.root = root;
    }

    /**
     * RootViewProvider callers get back the same ConstraintLayout that was passed to the
     * constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
