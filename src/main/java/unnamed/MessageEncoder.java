/*
 * Fills all 13 slots of one table through BinaryWriter, one slot per parameter besides the writer.
 */
package unnamed;

public final class MessageEncoder extends CharsetHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * 按字段写入表，返回表的偏移量
     */
    public static int encode(
            BinaryWriter data,
            byte version,
            int t,
            int objType,
            byte flags,
            int channel,
            int seqNo,
            int msgId,
            int cfgID,
            long tag,
            int pid,
            int magic,
            int sdkVer,
            int dest
    ) {
        // Parameters map to slots in their own order, from version at 0 through dest at 12, but
        // are written by width: the long first, then the ints, then the two bytes.
        data.startTable(13);
        data.addLong(8, tag);

        data.addInt(12, dest);
        data.addInt(11, sdkVer);
        data.addInt(10, magic);
        data.addInt(9, pid);

        data.addInt(7, cfgID);
        data.addInt(6, msgId);
        data.addInt(5, seqNo);
        data.addInt(4, channel);

        data.addInt(2, objType);
        data.addInt(1, t);

        data.addByte(3, flags);
        data.addByte(0, version);
        return data.endTable();
    }
}
