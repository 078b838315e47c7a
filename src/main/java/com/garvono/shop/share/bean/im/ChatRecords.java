/*
 * Holds one chat record as received in a history response and turns it into an IMMessage for the
 * IM SDK. changeToIMInfo copies the send time, client type, message type and sender onto a new
 * IMMessageImpl and always marks it successful. It then fills either the text content or the
 * attachment string from body.
 */
package com.garvono.shop.share.bean.im;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

public class ChatRecords {

    /**
     * Declared as Object, so its shape depends on how the record was deserialized; with Gson an
     * untyped JSON object arrives as a LinkedTreeMap, which is the case changeToIMInfo checks for.
     */
    private Object body;
    private int fromclienttype;
    private int type;
    private String from;
    private String msgidclient;
    private long sendtime;
    private long msgid;

    /**
     * msgidclient and msgid are not copied onto the returned message.
     */
    public IMMessage changeToIMInfo(){
        IMMessageImpl imMessage = new IMMessageImpl();
        imMessage.setTime(sendtime);
        imMessage.setFromClientType(fromclienttype);
        imMessage.setMsgType(type);
        imMessage.setFromAccount(from);
        //将本地消息转为成功的状态
        imMessage.setStatus(MsgStatusEnum.success);

        //设置 content or AttachStr
        if (body != null) {
            // Type 0 with a map body takes the text branch, so a body of {"msg":"hi"} gives
            // content "hi", and a map with no msg key gives the string "null" because
            // String.valueOf receives a null value. Any other type, or a type 0 body that is not a
            // map, is written back to JSON as the attachment string. A null body sets neither.
            if (type == 0 && body instanceof LinkedTreeMap) { //type 0 文本消息
                imMessage.setContent(String.valueOf(((LinkedTreeMap) body).get("msg")));
            } else {
                //如果是非文本信息
                imMessage.setAttachStr(new Gson().toJson(body));
            }
        }
        return imMessage;
    }

    public Object getBody() {
        return body;
    }

    public int getFromclienttype() {
        return fromclienttype;
    }

    public int getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getMsgidclient() {
        return msgidclient;
    }

    public long getSendtime() {
        return sendtime;
    }

    public long getMsgid() {
        return msgid;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setFromclienttype(int fromclienttype) {
        this.fromclienttype = fromclienttype;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMsgidclient(String msgidclient) {
        this.msgidclient = msgidclient;
    }

    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }
}
