/*
 * Background task that builds a report record from cached info, the formatted current time, and
 * the class name and detail given at construction, then saves it through the cache helper keyed by
 * the hex of a digest of that record. The uploader's cipher chain is created on first use.
 * Failures in key initialisation, hashing, hex conversion and saving are caught and do not stop
 * the task.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class ReportUploadTask extends com.amap.api.col._3sl.g0 {
    public final Context context;
    public final SdkInfo appInfo;
    public final String className;
    public final String detail;
    public final RuleDraft uploader;

    public ReportUploadTask(Context context, SdkInfo appInfo, RuleDraft uploader, String className, String detail) {
        this.context = context;
        this.appInfo = appInfo;
        this.className = className;
        this.detail = detail;
        this.uploader = uploader;
    }

    @Override
    public final void runTask() {
        String formattedTime = LogTags.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");
        String cacheInfo = CacheFileReader.readCacheInfo(this.context, this.appInfo);
        try {
            ApiKeyProvider.init(this.context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Field values are inserted as they are, without escaping.
        String str = cacheInfo +
                ",\"timestamp\":\"" +
                formattedTime +
                "\",\"et\":\"1\",\"classname\":\"" +
                this.className +
                "\",\"detail\":\"" +
                this.detail +
                "\"";
        RuleDraft uploader = this.uploader;
        // The cipher chain is built once and then kept on the uploader for later tasks.
        if (uploader.cipher == null) {
            uploader.cipher = new SignatureEncoder(
                    new ByteArrayTransformer(new ByteTransform(new PassThroughCodec())));
        }
        String hex = null;
        byte[] bytes;
        if (str == null) {
            bytes = null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance(LogTags.decode("ETUQ1"));
                digest.update(LogTags.toBytes(str));
                bytes = digest.digest();
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed digest leaves an empty array, so hex conversion still runs.
                bytes = new byte[0];
            }
        }
        try {
            // If conversion fails, hex stays null and null is passed on to saveCache.
            hex = LogTags.toHex(bytes);
        } catch (Throwable e) {
            CrashReporter.logError(e, "ut", "csb2h");
        }
        try {
            CacheUtil.saveCache(hex, LogTags.toBytes(str), uploader);
        } catch (Throwable ignored) {
        }
    }
}
