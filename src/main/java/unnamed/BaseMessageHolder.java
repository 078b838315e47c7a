/*
 * Holds one chat message row built on a ChatBaseViewHolder; it loads avatars and opens a
 * long-press menu. The menu, a StatusViewHolder, is reused while the same view is long-pressed and
 * rebuilt for a different view. A subclass can call prepareView before bindMessage to set the menu
 * options itself, and onDetached closes any open menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;

/**
 * One chat row over a ChatBaseViewHolder. Subclasses fill the incoming side (clearMessage) and the
 * outgoing side (bindMessage); a long press opens the message menu (bindMessage with a view).
 */
public abstract class BaseMessageHolder extends RecyclerView.ViewHolder {
    public final ChatBaseViewHolder baseViewHolder;
    public final Context context;
    public final int screenWidth;
    public final Animation loadingAnimation;
    public ChatView chatView;
    public IMMessage message;
    /** The menu of the last long press, null before the first. */
    public StatusViewHolder statusHolder;
    /** Whether the menu was prepared since the last long press opened it. */
    private boolean menuPrepared;

    public BaseMessageHolder(ChatBaseViewHolder baseViewHolder) {
        super(baseViewHolder.binding.getRoot());
        this.baseViewHolder = baseViewHolder;
        this.context = baseViewHolder.context;
        this.screenWidth = baseViewHolder.screenWidth;
        // Loaded once per holder, so subclasses reuse the same rotation animation.
        this.loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading_rotate);
    }

    /**
     * The account's avatar from the IM user cache, fetched from the IM server when not cached.
     */
    public final void loadAvatar(ImageView avatarView, String account) {
        // Cache hit: the avatar URL is loaded into the view, with the default avatar passed
        // alongside.
        NimUserInfo userInfo = NimChatHelper.getUserInfo2(account);
        if (userInfo != null) {
            ImageLoader2.getInstance().loadImageInto(context, R.mipmap.mine_default_avatar_icon, avatarView, userInfo.getAvatar());
            return;
        }
        // Cache miss: the default avatar shows at once. The account is then handed as a one-item
        // list to fetchUserInfo2, with a callback that holds this holder and the view.
        avatarView.setImageResource(R.mipmap.mine_default_avatar_icon);
        ArrayList<String> accounts = new ArrayList<>();
        accounts.add(account);
        NimChatHelper.getInstance().fetchUserInfo2(accounts, new AvatarUserInfoCallback(this, avatarView));
    }

    /** Fills the incoming side. */
    public abstract void clearMessage(IMMessage message);

    /** Fills the outgoing side. */
    public abstract void bindMessage(IMMessage message);

    public boolean supportsCopy() {
        return false;
    }

    /**
     * Creates the menu for a long press on view; copy is offered only where the holder supports it.
     */
    public void prepareView(View view) {
        statusHolder = new StatusViewHolder(context, view);
        menuPrepared = true;
        statusHolder.binding.secondaryIndicator.setVisibility(supportsCopy() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the menu of a long press on view. Subclasses prepare it first to choose the options;
     * otherwise only messages sent by this side offer revoke.
     */
    public void bindMessage(IMMessage message, View view, boolean onContent) {
        // A new menu is built for a new anchor. menuPrepared is then cleared, because the subclass
        // did not choose options for that menu.
        if (statusHolder == null || statusHolder.anchor != view) {
            prepareView(view);
            menuPrepared = false;
        }
        // Example: a subclass calls prepareView(view), then this method with the same view, so
        // menuPrepared is true and its own choice stays. A plain long press leaves it false, so
        // revoke shows only for outgoing messages.
        if (!menuPrepared) {
            statusHolder.binding.outgoingIndicator.setVisibility(
                    MsgDirectionEnum.Out.equals(message.getDirect()) ? View.VISIBLE : View.GONE);
        }
        // Cleared so the next long press applies the direction rule unless the menu is prepared
        // again.
        menuPrepared = false;
        // Rebound on every press, so the option acts on this message and not on one from an
        // earlier press of the reused menu.
        statusHolder.binding.outgoingIndicator.setOnClickListener(new ItemClickHandler(4, this, message));
        statusHolder.show();
    }

    public void onAttached() {
    }

    public void onDetached() {
        if (statusHolder != null) {
            statusHolder.dismiss();
        }
    }
}
