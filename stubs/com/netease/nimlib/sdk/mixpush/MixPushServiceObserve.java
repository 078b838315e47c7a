// Stand-in for the NetEase IM SDK vendor-token observer; no vendor push runs here, so no token arrives.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;

import java.util.ArrayList;
import java.util.List;

public class MixPushServiceObserve {
    /**
     * This stub never notifies this list, while the SDK reports the vendor token here.
     */
    final List<Observer<MixPushToken>> tokens = new ArrayList<>();

    public void observeMixPushToken(Observer<MixPushToken> observer, boolean register) {
        NIMClient.observe(tokens, observer, register);
    }
}
