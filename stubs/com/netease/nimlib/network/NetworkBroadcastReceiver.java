// Stand-in for the NetEase IM SDK network-change receiver (its callback type only).
package com.netease.nimlib.network;

public class NetworkBroadcastReceiver {
    public interface a {
        void onNetworkBroadcastCallback(boolean available, com.netease.nimlib.network.a.a info);
    }
}
