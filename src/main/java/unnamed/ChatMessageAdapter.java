/*
 * A RecyclerView adapter that draws a chat conversation from a list of IMMessage objects.
 * getItemViewType picks a layout code from the message type, or for custom messages from the
 * subtype parsed out of the attachment JSON. onCreateViewHolder turns that code into a holder.
 * onBindViewHolder lays each row out as a centred notice, an incoming bubble on the left or an
 * outgoing bubble on the right. The caller fills the shared messages list and sets listener before
 * rows are bound; each holder gets both the listener and its message at bind time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.DismissAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.im.RqCustomMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * Every holder made here is later cast to BaseMessageHolder in bind, attach and detach, so any new
 * holder class must extend it or those calls throw ClassCastException.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Copied into each holder on every bind, so a listener set after rows are drawn only reaches
     * rows bound afterwards.
     */
    public ChatView listener;
    /**
     * Positions in this list are the adapter positions; callers change it directly and must notify
     * the adapter themselves.
     */
    public final ArrayList messages;

    public ChatMessageAdapter(Context context) {
        this.messages = new ArrayList();
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        ArrayList messages = this.messages;
        return messages == null ? 0 : messages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The result must be a code that onCreateViewHolder knows, or the row falls through to the
        // unsupported holder.
        IMMessage msg = (IMMessage) this.messages.get(position);
        MsgTypeEnum msgType = msg.getMsgType();
        if (msgType.equals(MsgTypeEnum.custom)) {
            // The attachment JSON is parsed again on every call, since no parsed result is kept
            // between calls.
            String attachStr = msg.getAttachStr();
            Gson gson = new Gson();
            RqCustomMessage customMessage = gson.fromJson(attachStr, RqCustomMessage.class);
            // A null parse result, such as from an empty attachment string, keeps the plain custom
            // type code, which onCreateViewHolder sends to the unsupported holder.
            if (customMessage == null) {
                return msgType.getValue();
            } else {
                int subType = AppUtils2.toFeedbackType(customMessage.getSubType());
                // Subtypes 2 and 18 reuse the text layout, 3 the image layout and 19 the location
                // layout; every other subtype gets the code that AppUtils2.toCode returns.
                if (Logger3.matches(subType, 2) || Logger3.matches(18, subType)) {
                    return MsgTypeEnum.text.getValue();
                }

                if (Logger3.matches(subType, 3)) {
                    return MsgTypeEnum.image.getValue();
                }

                if (Logger3.matches(19, subType)) {
                    return MsgTypeEnum.location.getValue();
                }

                return AppUtils2.toCode(subType);
            }
        }

        return msgType.getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMessageHolder messageHolder = (BaseMessageHolder) holder;
        IMMessage message = (IMMessage) this.messages.get(position);

        // The previous message is only used for the time-gap check below; the first row has none.
        IMMessage previous = null;
        if (position > 0) {
            previous = (IMMessage) this.messages.get(position - 1);
        }

        messageHolder.chatView = this.listener;
        messageHolder.message = message;
        String fromAccount = message.getFromAccount();

        ChatBaseViewHolder baseViewHolder = messageHolder.baseViewHolder;
        ChatItemBinding binding = baseViewHolder.binding;

        // The gap is in milliseconds, and 300000 is five minutes. For example, a message at
        // 10:05:01 after one at 10:00:00 is 301000 ms later, so its time shows; at exactly
        // 10:05:00 the gap is 300000, which is not greater, so it stays hidden.
        long time = message.getTime();
        // Show the time only on the first message or after a gap of more than five minutes
        if (previous == null) {
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(AlbumResult.formatTime(time));
        } else if (time - previous.getTime() > 300000L) {
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(AlbumResult.formatTime(time));
        } else {
            binding.timeText.setVisibility(View.GONE);
        }

        MsgTypeEnum msgType = message.getMsgType();
        // This subtype comes from the parsed attachment object, not from the JSON string that
        // getItemViewType reads; it stays 0 when the attachment is not a ShopShareAttachment.
        int customType = 0;
        if (MsgTypeEnum.custom.equals(msgType)) {
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof ShopShareAttachment) {
                customType = AppUtils2.toFeedbackType(((ShopShareAttachment) attachment).subType);
            }
        }

        // Notifications, deleted messages and custom subtypes 22 and 23 are drawn as a centred
        // line with no avatar or bubble.
        if (MsgTypeEnum.notification.equals(msgType)
                || Logger3.matches(23, customType)
                || message.isDeleted()
                || Logger3.matches(22, customType)) {
            // Holders are recycled, so each branch sets the visibility of every view it uses;
            // otherwise a recycled row could keep the bubbles or avatars of the message it showed
            // before.
            View leftContainer = binding.leftContainer;
            leftContainer.setVisibility(View.GONE);
            View rightContainer = binding.rightContainer;
            rightContainer.setVisibility(View.GONE);
            ImageView statusIcon = binding.statusIcon;
            statusIcon.setVisibility(View.GONE);
            ImageView rightAvatar = binding.rightAvatar;
            rightAvatar.setVisibility(View.GONE);
            ImageView leftAvatar = binding.leftAvatar;
            leftAvatar.setVisibility(View.GONE);
            TextView notifyText = binding.notifyText;
            notifyText.setVisibility(View.VISIBLE);
            MsgAttachment attachment = message.getAttachment();
            // Left empty when no user info is found, so the dismiss text then starts straight with
            // the verb.
            String name = "";
            String content;

            NimChatHelper chatHelper = NimChatHelper.getInstance();
            UserInfo userInfo = chatHelper.getUserInfo2(fromAccount);
            if (userInfo != null) {
                name = userInfo.getName();
            }

            // The notice text depends on the attachment type: an invite gets a fixed joined text,
            // a dismissal names the sender, a shop-share attachment shows its title, and a deleted
            // message shows its own content. Any other case gets the fixed unknown-notice text.
            if (attachment instanceof MemberChangeAttachment) {
                NotificationType type = ((MemberChangeAttachment) attachment).getType();
                if (NotificationType.InviteMember.equals(type)) {
                    content = "用户已加入临时会话";
                } else {
                    content = "[未知通知信息]";
                }
            } else if (attachment instanceof DismissAttachment) {
                content = String.format("%s解散了群", name);
            } else if (attachment instanceof ShopShareAttachment) {
                content = ((ShopShareAttachment) attachment).title;
            } else if (message.isDeleted()) {
                content = message.getContent();
            } else {
                content = "[未知通知信息]";
            }

            notifyText.setText(content);
        } else if (message.getDirect().equals(MsgDirectionEnum.In)) {
            View leftContainer = binding.leftContainer;
            leftContainer.setVisibility(View.VISIBLE);
            View rightContainer = binding.rightContainer;
            rightContainer.setVisibility(View.GONE);
            ImageView statusIcon = binding.statusIcon;
            statusIcon.setVisibility(View.GONE);
            ImageView rightAvatar = binding.rightAvatar;
            rightAvatar.setVisibility(View.GONE);
            ImageView leftAvatar = binding.leftAvatar;
            leftAvatar.setVisibility(View.VISIBLE);
            TextView notifyText = binding.notifyText;
            notifyText.setVisibility(View.GONE);
            messageHolder.loadAvatar(leftAvatar, fromAccount);
            messageHolder.clearMessage(message);
            // Tapping the avatar and long-pressing the bubble each get a listener bound to this
            // exact holder and message, so a recycled row never acts on its old message.
            leftAvatar.setOnClickListener(new ClickListener(2, messageHolder, message));
            binding.leftContainer.setOnLongClickListener(new MessageLongClickListener(messageHolder, message));
        } else {
            // Outgoing branch: right container and avatar are shown, and the status icon reflects
            // the send state.
            binding.leftContainer.setVisibility(View.GONE);
            binding.rightContainer.setVisibility(View.VISIBLE);
            binding.rightAvatar.setVisibility(View.VISIBLE);
            binding.leftAvatar.setVisibility(View.GONE);
            binding.notifyText.setVisibility(View.GONE);
            messageHolder.loadAvatar(binding.rightAvatar, fromAccount);
            MsgStatusEnum status = message.getStatus();
            // While sending, the icon spins with the holder's shared animation. On failure or any
            // other state the animation is cleared, so a recycled row does not keep spinning.
            if (status.equals(MsgStatusEnum.sending)) {
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusIcon.setImageResource(R.mipmap.icon_loading);
                binding.statusIcon.startAnimation(messageHolder.loadingAnimation);
            } else if (status.equals(MsgStatusEnum.fail)) {
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusIcon.setImageResource(R.mipmap.icon_problem);
                binding.statusIcon.clearAnimation();
                // On failure, a non-empty String stored under the local extension key "info" is
                // shown in the notice line under the bubble. The notice was hidden a few lines
                // above, so it only shows when that text exists.
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension != null) {
                    Object info = localExtension.get("info");
                    if (info instanceof String) {
                        String infoText = (String) info;
                        if (!TextUtils.isEmpty(infoText)) {
                            binding.notifyText.setVisibility(View.VISIBLE);
                            binding.notifyText.setText(infoText);
                        }
                    }
                }
            } else {
                binding.statusIcon.setVisibility(View.GONE);
                binding.statusIcon.clearAnimation();
            }

            messageHolder.bindMessage(message);
            binding.rightContainer.setOnLongClickListener(new MessageMenuListener(messageHolder, message, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 104, 107 and 111 are compared as raw numbers, and every code without a match, the
        // plain custom code included, gets the unsupported holder.
        RecyclerView.ViewHolder viewHolder;
        if (viewType == MsgTypeEnum.text.getValue()) {
            TextMessageView textView = new TextMessageView(this.context, parent, viewType);
            viewHolder = new CustomMessageTextHolder(textView);
        } else if (viewType == MsgTypeEnum.image.getValue()) {
            ImageMessageView imageView = new ImageMessageView(this.context, parent, viewType);
            viewHolder = new ImageMessageHolder(imageView);
        } else if (viewType == 104) {
            CustomMessageViewHolder customView = new CustomMessageViewHolder(this.context, parent, viewType);
            viewHolder = new VideoMessageHolder(customView);
        } else if (viewType == 107) {
            ChatMeViewHolder chatMeView = new ChatMeViewHolder(this.context, parent, viewType);
            viewHolder = new MessageItemBinder(chatMeView);
        } else if (viewType == MsgTypeEnum.location.getValue()) {
            LocationMessageView locationView = new LocationMessageView(this.context, parent, viewType);
            viewHolder = new LocationMessageHolder(locationView);
        } else if (viewType == 111) {
            FileMessageView fileView = new FileMessageView(this.context, parent, viewType);
            viewHolder = new ActivityItem(fileView);
        } else {
            UnsupportedMessageHolder unsupportedView = new UnsupportedMessageHolder(this.context, parent, viewType);
            viewHolder = new ImMessageSubscriber(unsupportedView);
        }

        return viewHolder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The holder is told before the base class runs, on both attach and detach, so holders can
        // start or stop view-bound work at the same point in the lifecycle.
        BaseMessageHolder messageHolder = (BaseMessageHolder) holder;
        messageHolder.onAttached();
        super.onViewAttachedToWindow(messageHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseMessageHolder messageHolder = (BaseMessageHolder) holder;
        messageHolder.onDetached();
        super.onViewDetachedFromWindow(messageHolder);
    }
}
