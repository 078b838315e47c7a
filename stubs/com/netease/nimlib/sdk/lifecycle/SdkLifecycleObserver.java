// Stand-in for the NetEase IM SDK init-complete observer.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class SdkLifecycleObserver {
    private final List<Observer<Boolean>> observers = new ArrayList<>();
    private boolean initialized;

    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        NIMClient.observe(observers, observer, register);
        if (register && initialized) {
            NIMClient.post(() -> observer.onEvent(true));
        }
    }

    public void setInitialized() {
        initialized = true;
        NIMClient.notify(observers, true);
    }
}
