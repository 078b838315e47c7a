/*
 * Turns an IM message into a location line and puts it in one of the two address views. addressOf
 * checks for a ShopInfo attachment first, then a custom message's JSON, then falls back to the
 * bare label.
 */
package unnamed;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.im.RqCustomMessage;

/**
 * Shows a location message as "[位置] address", from the location attachment or the custom JSON.
 */
public final class LocationMessageHolder extends BaseMessageHolder {
    public final LocationMessageView views;

    public LocationMessageHolder(LocationMessageView views) {
        super(views);
        this.views = views;
    }

    public final String addressOf(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof ShopInfo) {
            return "[位置] " + ((ShopInfo) attachment).address;
        }
        // Only custom-type messages are parsed, with a new Gson each call. A parsed message
        // without an address still yields the bare label.
        RqCustomMessage customMessage = MsgTypeEnum.custom.equals(message.getMsgType())
                ? new Gson().fromJson(message.getAttachStr(), RqCustomMessage.class) : null;
        if (customMessage != null && customMessage.getAddress() != null) {
            return "[位置] " + customMessage.getAddress();
        }
        return "[位置]";
    }

    @Override
    public final void clearMessage(IMMessage message) {
        views.fromAddressText.setText(addressOf(message));
    }

    @Override
    public final void bindMessage(IMMessage message) {
        views.meAddressText.setText(addressOf(message));
    }
}
