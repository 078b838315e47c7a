/*
 * Converts record lists into TimeStamped entries for ElapsedTimeTracker and looks values up from
 * its primary times. Both static entry points are synchronized on this class, so a save and a
 * lookup made through it don't overlap. CompactEntry derives its timestamp by packing two ints
 * into one long, while TimedValue keeps a ready-made long.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProfileBuffer {

    public static final class CompactEntry implements TimeStamped {

        public final int keyHigh;
        public final int keyLow;
        public final int value;

        public CompactEntry(int keyHigh, int keyLow, int value) {
            this.keyHigh = keyHigh;
            this.keyLow = keyLow;
            this.value = value;
        }

        @Override
        public long getTimestamp() {
            // Recomputed on each call from the two stored halves.
            return ProfileBuffer.pack(keyHigh, keyLow);
        }

        @Override
        public int getOrder() {
            return value;
        }
    }

    /**
     * Each half is masked to its unsigned 32 bits, so a negative keyLow does not sign-extend over
     * the high half. For example, pack(1, -1) gives 0x1FFFFFFFF, which is 8589934591.
     */
    public static long pack(int keyHigh, int keyLow) {
        long part1 = (long) keyLow & 4294967295L;
        long part2 = (long) keyHigh & 4294967295L;
        return (part2 << 32) | part1;
    }

    public static final class TimedValue implements TimeStamped {

        public final long timestamp;
        public final int value;

        public TimedValue(long timestamp, int value) {
            this.timestamp = timestamp;
            this.value = value;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getOrder() {
            return value;
        }
    }

    public static synchronized short lookupValue(long key) {
        return ElapsedTimeTracker.getSecondsSince(ElapsedTimeTracker.getInstance().primaryTimes, key);
    }

    public static synchronized void saveAll(List<CellRecord> list) {
        // A null or empty list returns without touching the tracker.
        if (list != null && !list.isEmpty()) {
            ArrayList<TimeStamped> record = new ArrayList<>(list.size());
            // Items of any other type are skipped; if none match, an empty list is still passed to
            // updatePrimary.
            for (CellRecord item : list) {
                if (item instanceof GeoPointRecord) {
                    GeoPointRecord geoPointRecord = (GeoPointRecord) item;
                    record.add(new CompactEntry(geoPointRecord.keyHigh, geoPointRecord.keyLow, geoPointRecord.value));
                } else if (item instanceof ProfileSampleB) {
                    ProfileSampleB profileSampleB = (ProfileSampleB) item;
                    record.add(new CompactEntry(profileSampleB.keyHigh, profileSampleB.keyLow, profileSampleB.value));
                } else if (item instanceof ProfileSampleC) {
                    ProfileSampleC profileSampleC = (ProfileSampleC) item;
                    record.add(new CompactEntry(profileSampleC.keyHigh, profileSampleC.keyLow, profileSampleC.value));
                } else if (item instanceof ProfileSampleD) {
                    ProfileSampleD profileSampleD = (ProfileSampleD) item;
                    record.add(new CompactEntry(profileSampleD.keyHigh, profileSampleD.keyLow, profileSampleD.value));
                }
            }
            ElapsedTimeTracker.getInstance().updatePrimary(record);
        }
    }
}
