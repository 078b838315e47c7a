/*
 * Builds a ServiceCore on the application context. When the service is bound, it copies
 * configuration from the binding Intent's string extras into that core and into static holders,
 * then returns a Messenger binder for the core's handler so that clients can send it messages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

public final class BridgeService {
    public ServiceCore service = null;

    public BridgeService(Context context) {
        Context applicationContext = context.getApplicationContext();
        service = new ServiceCore(applicationContext);
    }

    public final IBinder onBind(Intent intent) {
        ServiceCore bridge = this.service;
        bridge.getClass();
        String key = intent.getStringExtra("a");
        // Optional extras are applied only when present and non-empty; "b" is the exception,
        // because it is always assigned and so becomes null when the extra is absent.
        if (!TextUtils.isEmpty(key)) {
            com.amap.api.col._3sl.u.h(bridge.context, key);
        }
        ApiKeyProvider.key = intent.getStringExtra("b");
        String url = intent.getStringExtra("d");
        if (!TextUtils.isEmpty(url)) {
            ProviderHolder.url = url;
        }
        String autoStart = intent.getStringExtra("as");
        // Only the exact string "true" in "as" queues message 9 on the handler, 100 ms later; if
        // the handler is null, this step is skipped.
        if ("true".equals(autoStart) && bridge.handler != null) {
            bridge.handler.sendEmptyMessageDelayed(9, 100L);
        }
        return (new Messenger(bridge.handler)).getBinder();
    }

}
