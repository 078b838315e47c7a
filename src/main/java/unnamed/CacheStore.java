/*
 * Holds cell state between collection rounds. batch is the record being assembled, lastPrimaryCell
 * and lastSecondaryCell hold what was last sent, and history keeps the recent distinct cells,
 * compared with BatchHeader.sameCell.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The cells of the location collector: the batch being built, the cells and position last sent,
 * and a short history of valid cells.
 */
public final class CacheStore {
    private static final int HISTORY_SIZE = 10;

    public final BatchHeader batch = new BatchHeader();
    public final ArrayList<CellRecord> history = new ArrayList<>();
    public CellRecord lastPrimaryCell;
    public CellRecord lastSecondaryCell;
    public TimedFlag lastPoint;

    /** Keeps the newest record of each cell, and at most HISTORY_SIZE cells. */
    public void addHistory(CellRecord cell) {
        // Scans backward so that removals don't shift indexes still to be visited, and drops every
        // earlier record that sameCell matches.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (BatchHeader.sameCell(history.get(i), cell)) {
                history.remove(i);
            }
        }
        history.add(cell);
        // Drops from the front, where the oldest record is; for example, an eleventh distinct cell
        // removes the first one.
        while (history.size() > HISTORY_SIZE) {
            history.remove(0);
        }
    }

    /**
     * The batch being built: its cell lists plus the kind, title and chosen cells, all reset by
     * clear.
     */
    public static final class BatchHeader {
        public final ArrayList<CellRecord> items = new ArrayList<>();
        public final ArrayList<CellRecord> historyCells = new ArrayList<>();
        public byte kind;
        public String title;
        public CellRecord primaryCell;
        public CellRecord secondaryCell;
        public CellRecord mainCell;

        /**
         * Resets every field for the next batch; the two lists are emptied and reused, not
         * replaced.
         */
        public void clear() {
            items.clear();
            historyCells.clear();
            kind = 0;
            title = null;
            primaryCell = null;
            secondaryCell = null;
            mainCell = null;
        }

        public static boolean sameCell(CellRecord a, CellRecord b) {
            // Two nulls count as the same cell, while one null against a record counts as
            // different.
            if (a == null || b == null) {
                return a == b;
            }
            // The concrete class must match too, so records of different kinds with equal keys
            // differ.
            return a.getClass() == b.getClass() && a.keyHigh == b.keyHigh && a.keyLow == b.keyLow
                    && a.secondary == b.secondary;
        }
    }
}
