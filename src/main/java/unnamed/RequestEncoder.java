/*
 * Writes the parts of a location record, in the table and vector style of FlatBuffers, into the
 * buffer inherited from LittleEndianBuffer, which starts at 2048 bytes. Each encode method returns
 * the offset of the table it finished, for a caller to put into an enclosing table. Strings and
 * vectors are written before the table that points to them, since no other data may be written
 * while a table is open.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Encodes the parts of a collection record, the position, the cell batch and the access points,
 * with its own writer and buffer.
 */
public final class RequestEncoder extends LittleEndianBuffer {

    public RequestEncoder() {
        super(2048);
    }

    public int encodePoint(TimedFlag point) {
        writer.startTable(8);
        writer.addLong(0, point.time);
        writer.addLong(1, point.updatedAt);
        // Coordinates are stored as integers scaled by a million: 31.2304567 becomes 31230457.
        writer.addInt(2, (int) Math.round(point.latitude * 1e6));
        writer.addInt(3, (int) Math.round(point.longitude * 1e6));
        // Altitude, accuracy and bearing are rounded to whole units.
        writer.addInt(4, (int) Math.round(point.altitude));
        writer.addInt(5, Math.round(point.accuracy));
        writer.addInt(6, Math.round(point.bearing));
        // Speed keeps one decimal place: 3.46 becomes 35, from 34.6 rounded.
        writer.addInt(7, Math.round(point.speed * 10));
        return writer.endTable();
    }

    public int encodeBatch(CacheStore.BatchHeader batch) {
        // Both cell vectors and the title string are written before startTable, because a table
        // cannot be opened while they are still being built.
        int cells = encodeCells(batch.items);
        int history = encodeCells(batch.historyCells);
        // A null title is written as an empty string, so field 2 always holds a string offset.
        int title = writer.addString(batch.title == null ? "" : batch.title);
        writer.startTable(4);
        writer.addInt(0, cells);
        writer.addInt(1, history);
        writer.addInt(2, title);
        writer.addByte(3, batch.kind);
        return writer.endTable();
    }

    public int encodeEntries(long requestTime, ArrayList<ListEntry> entries) {
        int[] offsets = new int[entries.size()];
        // Every entry becomes a two-field table of id and key, and its offset is kept for the
        // vector below.
        for (int i = 0; i < offsets.length; i++) {
            ListEntry entry = entries.get(i);
            writer.startTable(2);
            writer.addLong(0, entry.id);
            writer.addInt(1, entry.key);
            offsets[i] = writer.endTable();
        }
        int vector = vector(offsets);
        // The outer table is opened only after the vector is finished, for the same nesting
        // reason.
        writer.startTable(2);
        writer.addLong(0, requestTime);
        writer.addInt(1, vector);
        return writer.endTable();
    }

    private int encodeCells(ArrayList<CellRecord> cells) {
        int[] offsets = new int[cells.size()];
        for (int i = 0; i < offsets.length; i++) {
            CellRecord cell = cells.get(i);
            writer.startTable(4);
            writer.addInt(0, cell.keyHigh);
            writer.addInt(1, cell.keyLow);
            writer.addInt(2, cell.value);
            // The flag is stored as one byte, 1 or 0.
            writer.addByte(3, (byte) (cell.secondary ? 1 : 0));
            offsets[i] = writer.endTable();
        }
        return vector(offsets);
    }

    private int vector(int[] offsets) {
        // Each element is a 4-byte offset, aligned to 4 bytes.
        writer.startVector(4, offsets.length, 4);
        // Offsets are added last to first because the buffer is filled from the back, so the
        // vector reads in list order.
        for (int i = offsets.length - 1; i >= 0; i--) {
            writer.addOffset(offsets[i]);
        }
        return writer.endVector();
    }
}
