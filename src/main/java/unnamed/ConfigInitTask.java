/*
 * Configures a shared rule object under a class-wide lock and uploads it. The rule comes from
 * CacheFileReader.obtain and is configured with the context, app key and fixed limits. The
 * listener is then attached, a transform chain is built if none exists, and a status value is set
 * before CacheUtil.uploadCache receives the rule. Any throwable is reported to CrashReporter
 * instead of reaching the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ConfigInitTask extends com.amap.api.col._3sl.g0 {
    public final Context context;
    public final String appKey;
    public final ChainedHandler listener;

    public ConfigInitTask(Context context, ChainedHandler handler, String appKey) {
        this.context = context;
        this.appKey = appKey;
        this.listener = handler;
    }

    @Override
    public final void runTask() {
        try {
            // Locking on ConfigInitLock.class serialises concurrent runs, so two tasks cannot
            // configure or upload the shared rule at the same time.
            synchronized (ConfigInitLock.class) {
                RuleDraft rule = CacheFileReader.obtain();
                CacheFileReader.configure(this.context, rule, this.appKey, 1000, 4096000, "1");
                rule.handler = this.listener;
                // The chain is built only when absent, so a reused rule keeps its first chain. The
                // format arguments are read once, at build time, from the device and app, with the
                // Android ID passed twice.
                if (rule.transformChain == null) {
                    Context context = this.context;
                    rule.transformChain = new BufferingTransform(new EncryptedRequest(new ZipCompressor(), new SignatureEncoder(new ByteArrayTransformer(new ByteTransform())),
                            "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                            new Object[]{ProviderHolder.getAndroidId(context), "", ProviderHolder.getAndroidId(this.context), ApiKeyProvider.getPackageName(this.context), Build.MODEL, ApiKeyProvider.getAppName(this.context), ApiKeyProvider.getAppVersion(this.context), Build.VERSION.RELEASE}));
                }
                rule.status = 3600000;
                CacheUtil.uploadCache(rule);
            }
        } catch (Throwable th) {
            // Catching Throwable means a failed setup is only logged under fixed tags and never
            // interrupts the calling thread.
            CrashReporter.logError(th, "lg", "pul");
        }
    }
}
