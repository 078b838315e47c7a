// Stand-in for the NetEase IM SDK message factory: outgoing messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;

public class MessageBuilder {
    private static IMMessageImpl create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, long time) {
        IMMessageImpl message = new IMMessageImpl();
        message.setSessionId(sessionId);
        message.setSessionType(type);
        message.setMsgType(msgType);
        message.setTime(time);
        message.setFromAccount(NIMClient.getService(AuthService.class).account);
        return message;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessageImpl message = create(sessionId, type, MsgTypeEnum.text, System.currentTimeMillis());
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String name) {
        IMMessageImpl message = create(sessionId, type, MsgTypeEnum.image, System.currentTimeMillis());
        message.setAttachment(new ImageAttachment(file.getPath(), name));
        message.setContent("[图片]");
        return message;
    }

    /** An empty message used only as the time anchor of a history query. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        return create(sessionId, type, MsgTypeEnum.undef, time);
    }
}
