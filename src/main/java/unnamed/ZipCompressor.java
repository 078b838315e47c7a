package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipCompressor extends ByteTransformChain {
    @Override
    public final byte[] transform(byte[] bArr) {
        String[] strArr = LogTags.tags;
        byte[] bArr2 = null;

        if (bArr != null && bArr.length != 0) {
            ZipOutputStream zipOutputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                zipOutputStream.putNextEntry(new ZipEntry("log"));
                zipOutputStream.write(bArr);
                zipOutputStream.closeEntry();
                // finish() writes the zip central directory. It must run before toByteArray(), or
                // the archive comes out incomplete.
                zipOutputStream.finish();
                bArr2 = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                // A failure is reported and swallowed, leaving the result null. Only if reporting
                // itself throws are the streams closed here and that error rethrown.
                try {
                    CrashReporter.logError(th, "ut", "zp");
                } catch (Throwable th2) {
                    if (zipOutputStream != null) {
                        try {
                            zipOutputStream.close();
                        } catch (Throwable th3) {
                            CrashReporter.logError(th3, "ut", "zp1");
                        }
                    }
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (Throwable th3) {
                            CrashReporter.logError(th3, "ut", "zp2");
                        }
                    }
                    throw th2;
                }
            }
            // This runs after success and after a reported failure. Close errors are reported, not
            // thrown.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (Throwable th4) {
                    CrashReporter.logError(th4, "ut", "zp1");
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th5) {
                    CrashReporter.logError(th5, "ut", "zp2");
                }
            }
        }
        return bArr2;
    }
}
