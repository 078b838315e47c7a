/*
 * Decides whether HTTPS should be used from the device SDK level, a stored flag and the app's
 * target SDK. init loads the flag stored under "a3" and records the target SDK once. It also
 * creates the ContextHolder and ProviderImpl singletons with double-checked locking.
 * shouldUseHttps reads the shared Config, which is volatile and replaced with defaults if found
 * null, so either method may run first, with defaults applying before init.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class DecisionManager {

    /**
     * Defaults are enabled true, overridden false and targetSdk 0, where 0 means not yet known.
     */
    public volatile Config config = new Config();

    public static final class Config {
        public boolean enabled = true;
        /**
         * When true, shouldUseHttps returns true without checking any SDK level.
         */
        public boolean overridden = false;
        public int targetSdk = 0;
    }

    public static final class Holder {
        /**
         * Built on first access of Holder, giving one lazily created instance.
         */
        public static final DecisionManager INSTANCE = new DecisionManager();
    }

    public DecisionManager() {
        DensityUtil.setTag(TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil");
    }

    public final void init(Context context) {
        if (this.config == null) {
            this.config = new Config();
        }
        this.config.enabled = PreferenceUtil.getBoolean(context, "a3", true);
        Config cVar = this.config;
        // The target SDK is read only once
        if (context != null && cVar.targetSdk <= 0) {
            cVar.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }
        if (ContextHolder.instance == null) {
            synchronized (ContextHolder.class) {
                if (ContextHolder.instance == null) {
                    ContextHolder.instance = new ContextHolder(context);
                }
            }
        }
        // Locking on the holder instance stops two threads from both installing a provider.
        synchronized (ContextHolder.instance) {
            try {
                if (ProviderImpl.instance == null) {
                    String name = ProviderConstants.name;
                    ProviderImpl provider = new ProviderImpl();
                    if (ProviderImpl.instance == null) {
                        ProviderImpl.instance = provider;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public final boolean shouldUseHttps() {
        if (this.config == null) {
            this.config = new Config();
        }
        Config config2 = this.config;
        boolean now_sdk_greater_nine = true;
        if (!config2.overridden) {
            boolean now_sdk_greater_nine2 = Build.VERSION.SDK_INT >= 28;
            // A targetSdk of 0 counts as 28, and the result drops to false only when the flag is
            // on and the target is below 28.
            if (config2.enabled && (config2.targetSdk > 0 ? config2.targetSdk : 28) < 28) {
                now_sdk_greater_nine = false;
            }
            // Example: device SDK 30, enabled, target 26 gives false; device SDK 27 gives false
            // whatever the config; device SDK 30 with enabled false gives true.
            if (!(now_sdk_greater_nine2 && now_sdk_greater_nine)) {
                now_sdk_greater_nine = false;
            }
        }
        return now_sdk_greater_nine;
    }
}
