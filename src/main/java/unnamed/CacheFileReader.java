/*
 * Keeps one shared RuleDraft that describes the map SDK log cache, reads stored entries and caches
 * a record header string for each SDK product.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * The log cache of the map SDK: its shared upload rule, the entries stored in it and the app
 * information each record starts with.
 */
public final class CacheFileReader {
    /**
     * obtain always returns this same instance, so configure changes what every caller sees.
     */
    private static final RuleDraft RULE = new RuleDraft();
    private static final HashMap<String, String> CACHE_INFO = new HashMap<>();

    public static RuleDraft obtain() {
        return RULE;
    }

    /** Points the rule at the cache directory of name, with its entry limit, size limit and version. */
    public static void configure(Context context, RuleDraft rule, String name, int maxEntries, int maxBytes, String version) {
        // RuleDraft's fields are reused: title gets the directory path under files/amap_log, code
        // the name, type the entry limit, id the byte limit and remark the version.
        rule.title = new File(new File(context.getFilesDir(), "amap_log"), name).getPath();
        rule.code = name;
        rule.type = maxEntries;
        rule.id = maxBytes;
        rule.remark = version;
    }

    public static byte[] read(DiskCache cache, String name) throws IOException {
        // Reads the whole file named name plus .0 in the cache directory; a missing file throws.
        return Files.readAllBytes(new File(cache.directory, name + ".0").toPath());
    }

    /** The SDK fields of a record, computed once per SDK product. */
    public static synchronized String readCacheInfo(Context context, SdkInfo info) {
        // The string is built once per product under the class lock; for product P and version 1
        // it is "sdkversion":"1","product":"P". A later call with a different version for the same
        // product still gets the first string.
        String cached = CACHE_INFO.get(info.getProduct());
        if (cached == null) {
            cached = "\"sdkversion\":\"" + info.getSdkVersion() + "\",\"product\":\"" + info.getProduct() + "\"";
            CACHE_INFO.put(info.getProduct(), cached);
        }
        return cached;
    }
}
