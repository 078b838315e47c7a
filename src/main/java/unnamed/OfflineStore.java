/*
 * In-memory singleton holding the offline-map download records, with every access locked on the
 * store. Records are added with replacement by title, deleted, copied out or searched by pinyin
 * for their version. A static nested Database keeps rows per class and answers single
 * field-equals-value queries by reflection. Nothing here is written to disk, so records last only
 * as long as the process.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The stored offline-map download records, and the table store (database) of other map records.
 */
public final class OfflineStore {
    /**
     * Static and shared by the whole process, apart from the store instance.
     */
    public static final Database database = new Database();
    private static OfflineStore instance;

    private final ArrayList<OfflineMapItem> items = new ArrayList<>();

    /**
     * The context is not read. The first call creates the single instance.
     */
    public static synchronized OfflineStore getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineStore();
        }
        return instance;
    }

    public synchronized ArrayList<OfflineMapItem> getAllItems() {
        // A copy is returned, so callers can iterate it while other threads change the store.
        return new ArrayList<>(items);
    }

    /** A record replaces the one with the same title. */
    public synchronized void addItem(OfflineMapItem item) {
        // The loop runs backwards so that a removal does not shift the next index to check. Every
        // record with an equal title goes, then the new one is appended, and records with a null
        // title are never replaced.
        for (int i = items.size() - 1; i >= 0; i--) {
            String title = items.get(i).title;
            if (title != null && title.equals(item.title)) {
                items.remove(i);
            }
        }
        items.add(item);
    }

    public synchronized void deleteItem(OfflineMapItem item) {
        // Removes only the first element equal to item. OfflineMapItem does not override equals,
        // so this means that same object.
        items.remove(item);
    }

    /** The store lives in memory, so it is ready from the start. */
    public boolean isReady() {
        return true;
    }

    /** The version of the stored map with this pinyin, or null. */
    public synchronized String findVersion(String pinyin) {
        for (OfflineMapItem item : items) {
            // The first record with this pinyin decides the result. A null pinyin argument throws
            // NullPointerException.
            if (pinyin.equals(item.pinyin)) {
                return item.version;
            }
        }
        return null;
    }

    /** Rows by type; a query selects the rows of a type whose field equals a value: field='value'. */
    public static final class Database {
        private final HashMap<Class<?>, ArrayList<Object>> tables = new HashMap<>();

        /**
         * The where text is split at the first '=': both sides are trimmed and every single quote
         * is stripped from the value. For example, "state = '4'" selects rows whose public field
         * state reads "4" through String.valueOf. A type with no rows or a where with no '=' gives
         * an empty list. A field that is missing or not public prints a stack trace and returns
         * the matches found so far, which is none.
         */
        public synchronized ArrayList query(Class<?> type, String where) {
            ArrayList<Object> result = new ArrayList<>();
            ArrayList<Object> rows = tables.get(type);
            int equals = where.indexOf('=');
            if (rows == null || equals < 0) {
                return result;
            }
            String fieldName = where.substring(0, equals).trim();
            String value = where.substring(equals + 1).trim().replace("'", "");
            try {
                Field field = type.getField(fieldName);
                for (Object row : rows) {
                    if (value.equals(String.valueOf(field.get(row)))) {
                        result.add(row);
                    }
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
