// Stand-in for a NetEase IM SDK internal (R8 name session.j); only its engine calls it, and no engine runs here.
package com.netease.nimlib.session;

import android.util.Pair;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class j {
    public static Object b(String account, IMMessage message) {
        return new Pair<>(account, message);
    }

    public static Object c(Pair pair, IMMessage message) {
        return message.isTheSame((IMMessage) pair.second);
    }

    public static Object f(IMMessage message) {
        return message.getUuid();
    }
}
