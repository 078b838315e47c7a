package com.garvono.shop.share.im;

import android.util.Log;

import com.android.app.http.lib.ServerException;

import unnamed.EventBus;
import unnamed.EventData;
import unnamed.HttpObserver;
import unnamed.Logger2;

public final class UnreadCountCallback extends HttpObserver {

    private final ConversationListFragment fragment;

    public UnreadCountCallback(ConversationListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ServerException exception) {
        // A failure is logged under "conversation" and shown as a toast on the fragment.
        Logger2.log(Log.INFO, "conversation", exception.getLocalizedMessage());
        fragment.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object result) {
        // A null count posts nothing. Otherwise the count is posted under "im_message_tab_count".
        Integer num = (Integer) result;
        if (num != null) {
            EventBus.getInstance().post("im_message_tab_count", new EventData(num));
        }
    }
}
