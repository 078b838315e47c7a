/*
 * Extracts a zip archive into a target directory in two passes over the file. The first pass joins
 * the names of file entries with semicolons into the task's entryNames and sums the declared entry
 * sizes. The second pass writes each entry out and reports percentage progress against that total
 * to the holder's share view. Both passes stop when the options are cancelled, and both stop and
 * notify the holder's listener at the first name rejected by isSafeEntryName.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {

    /**
     * Cancellation flag polled between entries and between buffer reads; once set, extraction
     * stops at the next check.
     */
    public static final class ExtractOptions {
        public boolean cancelled = false;
    }

    public static final class ExtractTask {
        /**
         * Set only when the joined names exceed one character, for example "a.txt;b.png;";
         * otherwise it stays null.
         */
        public String entryNames;
        public final String sourcePath;
        public final String targetPath;
        public WebShareView callback = null;
        public final ExtractOptions options = new ExtractOptions();

        public ExtractTask(WebShareView source, WebShareView callback) {
            sourcePath = source.getSourcePath();
            targetPath = source.getTargetPath();
            this.callback = callback;
        }
    }
    public final ExtractTask info;

    public ZipExtractor(WebShareView source, WebShareView callback) {
        info = new ExtractTask(source, callback);
    }

    /**
     * Recurses before calling mkdir so ancestors are created top-down and each parent exists when
     * its child directory is made.
     */
    public static void ensureParentDir(File dest) {
        File parent = dest.getParentFile();
        if (!parent.exists()) {
            ensureParentDir(parent);
            parent.mkdir();
        }
    }

    /**
     * Rejects any name containing "..", a forward slash, a backslash or "%". For example,
     * "img.png" passes but "res/img.png" fails, so only top-level names get through.
     */
    public static boolean isSafeEntryName(String entryName) {
        if (entryName.contains("..")) {
            return false;
        }
        if (entryName.contains("/")) {
            return false;
        }
        if (entryName.contains("\\")) {
            return false;
        }
        if (entryName.contains("%")) {
            return false;
        }
        return true;
    }

    public static void extractZip(File zipFile, File targetDir, ListenerHolder holder, ExtractTask info) throws Exception {
        StringBuffer names = new StringBuffer();
        ExtractOptions options = info.options;
        // Progress is reported only while this total is above 0, so unknown sizes (-1) can turn
        // progress off.
        long zipLength = 0;
        // 第一遍：统计条目名称与总大小
        try {
            FileInputStream fis = new FileInputStream(zipFile);
            CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
            ZipInputStream zis = new ZipInputStream(checksum);
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                if (options != null && options.cancelled) {
                    zis.closeEntry();
                    zis.close();
                    checksum.close();
                    fis.close();
                    break;
                }
                if (!entry.isDirectory()) {
                    if (!isSafeEntryName(entry.getName())) {
                        holder.notifyListener();
                        break;
                    }
                    names.append(entry.getName() + ";");
                }
                zipLength += entry.getSize();
                zis.closeEntry();
            }
            String zipEntries = names.toString();
            if (zipEntries.length() > 1) {
                info.entryNames =zipEntries;
            }
            zis.close();
            checksum.close();
            fis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 第二遍：解压并回调进度
        FileInputStream fis = new FileInputStream(zipFile);
        CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
        ZipInputStream zis = new ZipInputStream(checksum);
        ZipEntry entry;
        int extracted = 0;
        while ((entry = zis.getNextEntry()) != null) {
            if (options != null && options.cancelled) {
                zis.closeEntry();
                break;
            }
            String outPath = targetDir.getPath() + File.separator + entry.getName();
            if (!isSafeEntryName(entry.getName())) {
                holder.notifyListener();
                break;
            }
            File outFile = new File(outPath);
            ensureParentDir(outFile);
            if (!entry.isDirectory()) {
                int entrySize = 0;
                BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(outFile));
                byte[] buffer = new byte[1024];
                int readCount;
                while ((readCount = zis.read(buffer, 0, buffer.length)) != -1) {
                    if (options != null && options.cancelled) {
                        break;
                    }
                    fos.write(buffer, 0, readCount);
                    entrySize += readCount;
                    if (zipLength > 0) {
                        // Counts bytes written for earlier entries plus this one. For example, 300
                        // extracted, 200 of the current entry and zipLength 1000 give
                        // (200+300)*100/1000 = 50.
                        long progress = (entrySize + (long) extracted) * 100 / zipLength;
                        if (options != null && options.cancelled) {
                            continue;
                        }
                        // Errors from the progress callback are swallowed so that a view failure
                        // does not stop extraction.
                        try {
                            if (holder.shareView != null)
                                holder.shareView.setTimeout(progress);
                        } catch (Exception e) {
                        }
                    }
                }
                fos.close();
                // Adds the bytes actually read, which can differ from the declared sizes that make
                // up zipLength.
                extracted += entrySize;
            } else {
                outFile.mkdirs();
            }
            zis.closeEntry();
        }
        zis.close();
        checksum.close();
        fis.close();
    }
}
