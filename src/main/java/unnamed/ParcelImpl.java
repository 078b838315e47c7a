/*
 * Reads and writes versioned fields on an Android Parcel. startField writes a header of two ints,
 * size then field id, and closeHeader later back-patches the size. seekToField walks these headers
 * from readPos to find a field by id within [startOffset, endOffset). Sub-parcels share the parcel
 * and the method caches, and add two spaces to the prefix.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelImpl extends VersionedParcelBase {
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    public final String prefix;
    /**
     * Offset of the next header that seekToField will read.
     */
    public int readPos;
    /**
     * Id of the header that seekToField read last; -1 before any.
     */
    public int currentHeaderId;
    /**
     * Maps a field id to the offset of its size slot.
     */
    public final SparseIntArray positions;
    /**
     * Holds the id of the field open for writing, not an offset; -1 when none is open.
     */
    public int pendingHeaderPos;

    /**
     * Constructs a new reader or writer over the given parcel.
     *
     * @param parcel the parcel to read from or write to
     */
    public ParcelImpl(Parcel parcel) {
        // The readable span runs from the current position to the parcel's data size.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ObjectArrayMap<>(), new ObjectArrayMap<>(), new ObjectArrayMap<String, Class>());
    }

    public ParcelImpl(
            Parcel parcel,
            int position,
            int end,
            String prefix,
            ObjectArrayMap<String, Method> writeQueriers,
            ObjectArrayMap<String, Method> readQueriers,
            ObjectArrayMap<String, Class> readers) {
        super(writeQueriers, readQueriers, readers);
        positions = new SparseIntArray();
        pendingHeaderPos = -1;
        currentHeaderId = -1;
        this.parcel = parcel;
        this.startOffset = position;
        this.endOffset = end;
        this.readPos = position;
        this.prefix = prefix;
    }

    @Override
    public ParcelImpl createSubParcel() {
        // If no field has been sought yet (readPos == startOffset), the sub-parcel inherits
        // endOffset; otherwise it ends at readPos, the end of the last field read.
        return new ParcelImpl(
                parcel,
                parcel.dataPosition(),
                readPos == startOffset ? endOffset : readPos,
                prefix + "  ",
                mWriteMethods,
                mReadMethods,
                mParcelizers);
    }

    /**
     * Writes the length of the field that is currently open into its header.
     */
    public void closeHeader() {
        // The size written covers both header ints and the payload. Example: header at 20, data
        // ends at 36, so 16 is written (4 size + 4 id + 8 payload); then the position goes back to
        // the end so writing continues there.
        if (pendingHeaderPos >= 0) {
            int pos = positions.get(pendingHeaderPos);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(endPos - pos);
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
    public byte[] readByteArray() {
        int len = parcel.readInt();
        // A length of -1 stands for null, as writeByteArray writes it.
        if (len < 0) {
            return null;
        }
        byte[] result = new byte[len];
        parcel.readByteArray(result);
        return result;
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true; writeBoolean writes 1 or 0.
        return 0 != parcel.readInt();
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean seekToField(int fieldId) {
        while (readPos < endOffset) {
            if (currentHeaderId == fieldId) {
                return true;
            }
            // Ids are compared as strings, not numbers. Example: current 10, wanted 9: "10" sorts
            // before "9", so scanning goes on.
            if (String.valueOf(currentHeaderId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            parcel.setDataPosition(readPos);
            int size = parcel.readInt();
            currentHeaderId = parcel.readInt();
            // The size includes both header ints, so readPos lands on the next header.
            readPos += size;
        }
        // Checks the last header read, which may lie at the end of the span.
        return currentHeaderId == fieldId;
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void startField(int fieldId) {
        // Finishes the size of the previous field before opening this one. The last field keeps a
        // 0 size until closeHeader is called.
        closeHeader();
        pendingHeaderPos = fieldId;
        positions.put(pendingHeaderPos, parcel.dataPosition());
        // Placeholder size, overwritten by closeHeader.
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeByteArray(byte[] stream) {
        if (stream != null) {
            parcel.writeInt(stream.length);
            parcel.writeByteArray(stream);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }
}
