/*
 * Keeps one file per key in a directory and tracks the keys in an ordered in-memory map, which
 * open rebuilds from the files on disk, oldest modification first. A write goes through an Editor
 * from edit: the caller streams into the key's temp file, then passes the editor to completeEdit.
 * That method renames the temp file over the real one and appends a CLEAN line, or deletes the
 * temp file on failure. remove and trimToSize delete files and append REMOVE lines, and all map
 * and journal access happens while holding the cache's monitor.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * A directory of cache entries: entry "key" is the file "key.0", written through a ".tmp" file and
 * logged in the file "journal". At most maxSize entries are kept; the oldest go first.
 */
public final class DiskCache implements Closeable {
    public final File directory;
    public long maxSize;
    public Writer journal;
    /**
     * Insertion order is the eviction order: the first key is the one trimToSize drops next. A key
     * edited again keeps its place, since edit only inserts keys it has not seen.
     */
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>();
    private boolean closed;

    private DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static DiskCache open(File directory, long maxSize) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskCache cache = new DiskCache(directory, maxSize);
        // Only names ending in .0 count, so left-over .0.tmp files are not loaded as entries.
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".0"));
        if (files != null) {
            // Sorting by modification time makes the oldest file the first map entry.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (File file : files) {
                // Strips the two-character suffix, e.g. photo.0 becomes photo.
                String key = file.getName().substring(0, file.getName().length() - 2);
                cache.entries.put(key, new Entry(key));
            }
        }
        // Opened in append mode, so lines from earlier sessions stay in the journal.
        cache.journal = new BufferedWriter(new FileWriter(new File(directory, "journal"), true));
        return cache;
    }

    /**
     * Registers an unknown key before any data exists, so the key counts toward maxSize even if
     * its edit later fails.
     */
    public synchronized Editor edit(String key) {
        checkNotClosed();
        Entry entry = entries.get(key);
        if (entry == null) {
            entry = new Entry(key);
            entries.put(key, entry);
        }
        return new Editor(this, entry);
    }

    /** A successful edit replaces the entry's file; a failed one leaves it as it was. */
    public static void completeEdit(DiskCache cache, Editor editor, boolean success) throws IOException {
        synchronized (cache) {
            File temp = new File(cache.directory, editor.entry.key + ".0.tmp");
            // A failed edit, or one whose stream was never opened, deletes the temp file if there
            // is one and writes no journal line.
            if (success && temp.exists()) {
                File file = new File(cache.directory, editor.entry.key + ".0");
                // The rename replaces the file of an earlier write; a false result throws and
                // leaves the temp file in place.
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
                cache.journal.write("CLEAN " + editor.entry.key + "\n");
            } else {
                temp.delete();
            }
        }
    }

    /**
     * Deletes the file and logs REMOVE even for a key not in the map; the result says only whether
     * the map held it.
     */
    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        boolean removed = entries.remove(key) != null;
        new File(directory, key + ".0").delete();
        journal.write("REMOVE " + key + "\n");
        return removed;
    }

    public synchronized void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    public synchronized void trimToSize() throws IOException {
        // maxSize counts entries, not bytes: with maxSize 2 and three keys, one remove drops the
        // oldest, and a maxSize of 0 or less empties the cache. It runs only when called.
        while (entries.size() > maxSize) {
            remove(entries.keySet().iterator().next());
        }
    }

    @Override
    public synchronized void close() throws IOException {
        // The flag makes a second close do nothing instead of closing the journal again.
        if (!closed) {
            closed = true;
            journal.close();
        }
    }

    /**
     * Deletes depth first; a file that cannot be deleted throws, while the final delete of the
     * directory itself is not checked.
     */
    public static void deleteDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else if (!file.delete()) {
                    throw new IOException("cannot delete " + file);
                }
            }
        }
        directory.delete();
    }

    public static final class Entry {
        public final String key;

        Entry(String key) {
            this.key = key;
        }
    }

    public static final class Editor {
        public final DiskCache owner;
        public final Entry entry;
        /** Set when a write to the entry failed. */
        public boolean committed;

        Editor(DiskCache owner, Entry entry) {
            this.owner = owner;
            this.entry = entry;
        }

        /**
         * Each call opens the temp file anew, truncating what an earlier stream wrote; the caller
         * closes the stream before completeEdit renames the file.
         */
        public OutputStream newOutputStream() throws IOException {
            return new FilterOutputStream(new FileOutputStream(new File(owner.directory, entry.key + ".0.tmp"))) {
                @Override
                public void write(int b) throws IOException {
                    try {
                        out.write(b);
                    } catch (IOException e) {
                        committed = true;
                        throw e;
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    try {
                        out.write(b, off, len);
                    } catch (IOException e) {
                        committed = true;
                        throw e;
                    }
                }
            };
        }
    }
}
