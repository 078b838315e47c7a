// Stand-in for the NetEase IM SDK message observers.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    final List<Observer<List<IMMessage>>> receiveMessage = new ArrayList<>();
    final List<Observer<List<RecentContact>>> recentContact = new ArrayList<>();
    final List<Observer<RecentContact>> recentContactDeleted = new ArrayList<>();
    final List<Observer<IMMessage>> msgStatus = new ArrayList<>();
    final List<Observer<RevokeMsgNotification>> revokeMessage = new ArrayList<>();
    final List<Observer<CustomNotification>> customNotification = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NIMClient.observe(receiveMessage, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NIMClient.observe(recentContact, observer, register);
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        NIMClient.observe(recentContactDeleted, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NIMClient.observe(msgStatus, observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        NIMClient.observe(revokeMessage, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NIMClient.observe(customNotification, observer, register);
    }
}
