/*
 * Packs a byte array into an in-memory ZIP archive holding one entry named "log" and returns the
 * archive bytes. Null or empty input returns null without compressing. Errors while writing are
 * reported to CrashReporter and leave the result null. The streams are then closed, and each close
 * failure is reported under its own tag. If reporting itself throws, the streams are closed and
 * that exception propagates.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipCompressor extends ByteTransformChain {
    @Override
    public final byte[] transform(byte[] input) {
        String[] strArr = LogTags.tags;
        byte[] compressed = null;

        if (input != null && input.length != 0) {
            ZipOutputStream zipOutputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                zipOutputStream.putNextEntry(new ZipEntry("log"));
                zipOutputStream.write(input);
                zipOutputStream.closeEntry();
                // finish writes the archive's central directory, so it must come before
                // toByteArray for the bytes to form a complete ZIP.
                zipOutputStream.finish();
                compressed = byteArrayOutputStream.toByteArray();
            } catch (Throwable error) {
                try {
                    CrashReporter.logError(error, "ut", "zp");
                } catch (Throwable reportError) {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (Throwable closeError) {
                            CrashReporter.logError(closeError, "ut", "zp1");
                        }
                    }
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (Throwable closeError) {
                            CrashReporter.logError(closeError, "ut", "zp2");
                        }
                    }
                    // After both streams are closed, the reporter's own exception is rethrown to
                    // the caller.
                    throw reportError;
                }
            }
            // Reached both after success and after a reported error; closing a
            // ByteArrayOutputStream has no effect, but the close is still guarded.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (Throwable closeError) {
                    CrashReporter.logError(closeError, "ut", "zp1");
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable closeError) {
                    CrashReporter.logError(closeError, "ut", "zp2");
                }
            }
        }
        // Null for null or empty input, or after any failure while writing.
        return compressed;
    }
}
