// Stand-in for the Getui assist message (a vendor token or payload handed to Getui).
package com.igexin.assist;

import android.content.Context;

public class MessageBean {
    public final Context context;
    public final String messageType;
    public final String stringMessage;
    public String messageSource;

    public MessageBean(Context context, String messageType, String stringMessage) {
        this.context = context;
        this.messageType = messageType;
        this.stringMessage = stringMessage;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }
}
