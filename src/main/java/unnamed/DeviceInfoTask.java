/*
 * Background task that uploads device data while holding a lock on DeviceInfoUploader.class. On
 * first run it builds config.transformChain from nested transform objects, a fixed string and
 * device and app values. It then hands config to CacheUtil.uploadCache and reports the returned
 * code to the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

final public class DeviceInfoTask extends com.amap.api.col._3sl.g0 {
    public final RuleDraft config;
    public final Context context;
    public final DeviceInfoUploader.Callback callback;

    public DeviceInfoTask(Context context, DeviceInfoUploader.Callback callback, RuleDraft config) {
        this.config = config;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        int resultCode;
        try {
            // The lock is held across both the build and the upload, so two tasks cannot build the
            // chain or upload at the same time.
            synchronized (DeviceInfoUploader.class) {
                // The chain is built once per config and reused on later runs.
                if (this.config.transformChain == null) {
                    this.config.transformChain = new BufferingTransform(new EncryptedRequest(new ZipCompressor(), new SignatureEncoder(new ByteArrayTransformer(new ByteTransform())), "QImtleSI4CoMmNzicsHugeMBuuv1dXjAthiDsy4maVuvvXJb7ZxffSAQlVOHyHTr1RiamINSjFAEqr4ojPrJlyeAkTi2qBYYnZdnnFFGfBCTqtXXuUS0iZprcTPCbBISnqIJ4KMRrlF0nNudoSUDnJFDciHH0NDWfjO5bEjtiUGWr", new Object[]{ApiKeyProvider.getKey(this.context), "", ProviderHolder.getAndroidId(this.context), ApiKeyProvider.getPackageName(this.context), Build.MODEL, ApiKeyProvider.getAppName(this.context), ApiKeyProvider.getAppVersion(this.context), Build.VERSION.RELEASE}));
                }
                resultCode = CacheUtil.uploadCache(this.config);
                if (this.callback != null) {
                    DeviceInfoUploader.Callback callback = this.callback;
                    callback.onResult(resultCode);
                }
            }
        } catch (Throwable th) {
            // Any Throwable is logged and swallowed, and the callback is then not called, so it
            // gets no result code.
            CrashReporter.logError(th, "lg", "pul");
        }
    }
}
