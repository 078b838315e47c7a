/*
 * Binds chat messages for a ChatMeViewHolder. Only messages whose attachment is a ClubShareInfo
 * are drawn, filling the code, club name and address views.
 */
package unnamed;


import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageItemBinder extends BaseMessageHolder {
    public final ChatMeViewHolder holder;

    public MessageItemBinder(ChatMeViewHolder holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public final void clearMessage(IMMessage messageInfo) {

    }

    @Override
    public final void bindMessage(IMMessage messageInfo) {
        ChatMeBinding v = holder.binding;
        // Without a binding there are no views to fill, so binding is skipped.
        if (v == null) {
            return;
        }
        MsgAttachment msg = messageInfo.getAttachment();
        // Any other attachment type, including null, leaves the views as they are.
        if (msg instanceof ClubShareInfo) {
            ClubShareInfo info = (ClubShareInfo) msg;
            String discernCode = info.discernCode;
            v.codeView.setText(discernCode);
            v.nameView.setText(info.clubName);
            String address = info.address;
            v.addressView.setText(address);
        }
    }
}
