// Stand-in for the Getui assist message queue; no Getui service runs here, so messages are only kept.
package com.igexin.assist.action;

import com.igexin.assist.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageManger {
    private static final MessageManger instance = new MessageManger();
    public final List<MessageBean> messages = new ArrayList<>();

    public static MessageManger getInstance() {
        return instance;
    }

    public synchronized void addMessage(MessageBean bean) {
        messages.add(bean);
    }
}
