/*
 * Process-wide singleton that remembers, per timestamp key, an order value and when that value
 * last changed, for two independent lists. Each update builds a fresh map from the previous one
 * into the spare map, then swaps the two and clears the new spare, so both maps are reused; keys
 * missing from the new list are dropped. bufferLock guards the primary pair, cacheLock the
 * secondary pair, and getSecondsSince locks on whichever map it is passed.
 */
package unnamed;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.ArrayList;

public final class ElapsedTimeTracker {
    public static final Object instanceLock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ElapsedTimeTracker instance;
    public final Object bufferLock = new Object();
    public final Object cacheLock = new Object();
    /**
     * Current snapshot for updatePrimary; the spare map below is only scratch space during an
     * update.
     */
    public LongSparseArray<TimeEntry> primaryTimes = new LongSparseArray<>();
    public LongSparseArray<TimeEntry> spareTimes = new LongSparseArray<>();
    /**
     * Current snapshot for updateSecondary, with its own scratch map below.
     */
    public LongSparseArray<TimeEntry> primaryRecords = new LongSparseArray<>();
    public LongSparseArray<TimeEntry> spareRecords = new LongSparseArray<>();

    public static ElapsedTimeTracker getInstance() {
        if (ElapsedTimeTracker.instance == null) {
            synchronized (ElapsedTimeTracker.instanceLock) {
                if (ElapsedTimeTracker.instance == null) {
                    ElapsedTimeTracker.instance = new ElapsedTimeTracker();
                }
            }
        }
        return ElapsedTimeTracker.instance;
    }

    /** Seconds since the entry last changed, clamped to 1..32767; negative when it was never changed. */
    public static short getSecondsSince(final LongSparseArray<TimeEntry> array, final long timestamp) {
        synchronized (array) {
            final TimeEntry entry = array.get(timestamp);
            // An unknown key gives 0, which no stored entry can give since those are at least 1 in
            // magnitude.
            if (entry == null) {
                return 0;
            }
            // Example: 2500 ms elapsed gives 2, 300 ms is raised to 1, and anything above 32767 s
            // is capped so the short cast cannot overflow.
            short elapsedSinceSet = (short) Math.max(1L, Math.min(32767L, (SystemClock.elapsedRealtime() - entry.time) / 1000L));
            // Entries from the first snapshot were never changed, so their age comes back
            // negative.
            if (entry.changed == false) {
                elapsedSinceSet = (short) -elapsedSinceSet;
            }
            return elapsedSinceSet;
        }
    }

    /**
     * With no previous data, every entry is stored as unchanged and stamped now; otherwise new
     * keys and keys whose order differs are stamped now and marked changed, while unchanged keys
     * keep their old time and flag.
     */
    public static void updateEntries(final ArrayList<?> entries, final LongSparseArray<TimeEntry> oldData, final LongSparseArray<TimeEntry> newData) {
        final long currentTime = SystemClock.elapsedRealtime();
        TimeEntry entry;
        if (oldData.size() == 0) {
            for (final Object tracked : entries) {
                entry = new TimeEntry();
                entry.value = ((TimeStamped) tracked).getOrder();
                entry.time = currentTime;
                entry.changed = false;
                newData.put(((TimeStamped) tracked).getTimestamp(), entry);
            }
        } else {
            for (final Object tracked : entries) {
                final long tag = ((TimeStamped) tracked).getTimestamp();
                // The old TimeEntry object is reused and moved into newData, so no copy is made.
                entry = oldData.get(tag);
                if (entry == null) {
                    entry = new TimeEntry();
                    entry.value = ((TimeStamped) tracked).getOrder();
                    entry.time = currentTime;
                    entry.changed = true;
                }
                else if (entry.value != ((TimeStamped) tracked).getOrder()) {
                    entry.value = ((TimeStamped) tracked).getOrder();
                    entry.time = currentTime;
                    entry.changed = true;
                }
                newData.put(tag, entry);
            }
        }
    }

    public final void updatePrimary(final ArrayList<?> entries) {
        // Returns early on an empty list, so an empty update keeps the old data instead of wiping
        // it.
        if (entries.isEmpty()) {
            return;
        }
        synchronized (bufferLock) {
            updateEntries(entries, primaryTimes, spareTimes);
            // After the swap, primaryTimes holds the new snapshot and the old one is cleared for
            // reuse as scratch space.
            final LongSparseArray<TimeEntry> t = spareTimes;
            spareTimes = primaryTimes;
            primaryTimes = t;
            spareTimes.clear();
        }
    }

    public final void updateSecondary(final ArrayList<?> entries) {
        if (entries.isEmpty()) {
            return;
        }
        synchronized (cacheLock) {
            updateEntries(entries, primaryRecords, spareRecords);
            final LongSparseArray<TimeEntry> t = spareRecords;
            spareRecords = primaryRecords;
            primaryRecords = t;
            spareRecords.clear();
        }
    }

    /**
     * value holds the order, time the elapsedRealtime in ms of the last change, and changed
     * whether it differed from a previous snapshot.
     */
    public static final class TimeEntry {
        public int value;
        public long time;
        public boolean changed;
    }

}
