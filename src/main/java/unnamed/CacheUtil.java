/*
 * Stores byte payloads as entries of an on-disk cache and later uploads them as one batch.
 * saveCache writes one cipher-encoded entry per key, skips keys whose .0 file already exists, and
 * trims the cache to a limit clamped to 10..10000. uploadCache gathers entries through readCache
 * up to the handler's chain length, sends the combined bytes in one request, and, only when the
 * JSON reply carries code 1, removes either the uploaded entries or the whole directory. Upload
 * failures are logged and reported as -1, while saveCache rethrows after closing what it opened.
 */
package unnamed;

import com.amap.api.col._3sl.v;
import com.amap.api.col._3sl.x;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class CacheUtil {
    /**
     * Returns the number of bytes uploaded, or -1 when checkChain fails, nothing is read, the
     * reply lacks code 1, or any step throws.
     */
    public static int uploadCache(RuleDraft rule) {
        DiskCache diskCache = null;
        try {
            if (!rule.handler.checkChain()) {
                return -1;
            }
            rule.handler.invalidateAll();
            diskCache = DiskCache.open(new File(rule.title), rule.id);
            ArrayList<String> names = new ArrayList<>();
            // readCache fills names with exactly the keys whose bytes went into the payload, so
            // later removal cannot touch entries that were not sent.
            byte[] readCache = readCache(diskCache, rule, names);
            // Null means no .0 entry contributed bytes, and empty means no directory or a read
            // error; both count as nothing to upload.
            if (readCache == null || readCache.length == 0) {
                try {
                    diskCache.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return -1;
            }
            v request = new v(rule.code, readCache);
            x.b();
            byte[] response = x.d(request).a;
            JSONObject jsonObject = new JSONObject(new String(response));
            // Any reply other than code 1 leaves every entry in place, so the same data can be
            // sent on a later call.
            if (!jsonObject.has("code") || jsonObject.getInt("code") != 1) {
                try {
                    diskCache.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return -1;
            }
            ChainedHandler chainedHandler = rule.handler;
            if (chainedHandler != null) {
                chainedHandler.propagateSize(readCache.length);
            }
            // With a chain length of Integer.MAX_VALUE an int total can never exceed it, so
            // readCache took every entry and deleting the whole directory is equivalent; below
            // that, readCache may have stopped early, and only the named entries are removed.
            if (rule.handler.getChainLength() < Integer.MAX_VALUE) {
                // the uploaded entries are removed from the cache
                try {
                    for (String name : names) {
                        diskCache.remove(name);
                    }
                    diskCache.close();
                } catch (Throwable th) {
                    CrashReporter.logError(th, "ofm", "dlo");
                }
            } else {
                try {
                    diskCache.close();
                    DiskCache.deleteDirectory(diskCache.directory);
                } catch (Throwable th) {
                    CrashReporter.logError(th, "ofm", "dlo");
                }
            }
            return readCache.length;
        } catch (Throwable th) {
            try {
                CrashReporter.logError(th, "leg", "uts");
            } finally {
                if (diskCache != null) {
                    try {
                        diskCache.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Writes data under key, encoded by rule.cipher. Returns without writing when the entry's .0
     * file already exists, and rethrows any failure after closing the stream and the cache.
     */
    public static void saveCache(String key, byte[] data, RuleDraft rule) throws IOException, CertificateException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        OutputStream outputStream = null;
        DiskCache diskCache = null;
        try {
            String directory = rule.title;
            boolean exists;
            try {
                // A failing existence check is logged and treated as absent, so the write still
                // goes ahead.
                exists = new File(directory, key + ".0").exists();
            } catch (Throwable th) {
                CrashReporter.logError(th, "leg", "fet");
                exists = false;
            }
            if (exists) {
                return;
            }
            File file = new File(rule.title);
            // The directory is created on first use, before the cache is opened in it.
            if (!file.exists()) {
                file.mkdirs();
            }
            diskCache = DiskCache.open(file, rule.id);
            // limit is kept between 10 and 10000
            int limit = rule.type;
            // For example, type 5 becomes 10, 20000 becomes 10000, and 500 stays 500.
            if (limit < 10) {
                limit = 10;
            } else if (limit > 10000) {
                limit = 10000;
            }
            diskCache.maxSize = limit;
            byte[] encoded = rule.cipher.applyChain(data);
            DiskCache.Editor editor = diskCache.edit(key);
            outputStream = editor.newOutputStream();
            outputStream.write(encoded);
            // If the editor is already flagged committed, the edit is completed with false and its
            // entry is removed; otherwise it is completed with true and the written bytes stay.
            if (editor.committed) {
                DiskCache.completeEdit(editor.owner, editor, false);
                editor.owner.remove(editor.entry.key);
            } else {
                DiskCache.completeEdit(editor.owner, editor, true);
            }
            // Holding the cache's monitor keeps the trim and the journal flush from interleaving
            // with other synchronized work on the same instance.
            synchronized (diskCache) {
                diskCache.checkNotClosed();
                diskCache.trimToSize();
                diskCache.journal.flush();
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
            if (diskCache != null) {
                try {
                    diskCache.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
            // rethrow lets the original throwable, checked or unchecked, leave unchanged without
            // being wrapped.
            throw rethrow(th);
        }
        // On success the stream is closed before the cache, and close errors are only printed.
        try {
            outputStream.close();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            diskCache.close();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Concatenates entries whose file name contains ".0" into rule.extraC. Each key is the file
     * name up to its first dot, and each key whose bytes are written is added to arrayList.
     */
    public static byte[] readCache(DiskCache diskCache, RuleDraft rule, ArrayList arrayList) {
        try {
            File file = diskCache.directory;
            // A missing directory yields an empty array, which uploadCache treats the same as
            // null.
            if (file == null || !file.exists()) {
                return new byte[0];
            }
            String[] listNames = file.list();
            int length = listNames.length;
            int total = 0;
            for (int index = 0; index < length; index++) {
                String fileName = listNames[index];
                // For example, a file named abc.0 is read under key abc.
                if (fileName.contains(".0")) {
                    String name = fileName.split("\\.")[0];
                    byte[] content = CacheFileReader.read(diskCache, name);
                    total += content.length;
                    // Stops once the running total exceeds getChainLength(). The entry that
                    // crosses the limit is neither written nor named, so it stays in the cache.
                    if (total > rule.handler.getChainLength()) {
                        // For example, with a chain length of 100 and entries of 60 and 50 bytes,
                        // the total reaches 110 at the second entry, so only the first is written
                        // and named.
                        break;
                    }
                    arrayList.add(name);
                    rule.transformChain.onOutput(content);
                }
            }
            // total also counts the entry that crossed the limit, so null is returned only when no
            // .0 entry was read at all.
            if (total <= 0) {
                return null;
            }
            return rule.transformChain.process();
        } catch (Throwable th) {
            // Any read failure is logged and yields an empty array rather than null.
            CrashReporter.logError(th, "leg", "gCo");
            return new byte[0];
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
