/*
 * Lets one InputStream be read more than once. The constructor wraps it in a MarkableInputStream
 * backed by the ObjectStore and marks its start, and rewind resets to that mark. The nested
 * factory builds one such wrapper per input stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RewindableStream implements DataStream {

    public final MarkableInputStream stream;

    public RewindableStream(InputStream inputStream, ObjectStore objectStore) {
        this.stream = new MarkableInputStream(inputStream, objectStore);
        // The mark limit is 5 MiB (5,242,880 bytes); under the InputStream contract, a reset may
        // fail once more than that has been read since the mark.
        stream.mark(1024 * 1024 * 5);
    }

    @Override
    public InputStream rewind() throws IOException {
        stream.reset();
        // Returns the same wrapper each time, not a new stream.
        return stream;
    }

    @Override
    public void close() {
        // Delegates to release rather than close.
        stream.release();
    }

    public static final class RewindableStreamFactory implements DataStream.Factory<InputStream> {

        public final ObjectStore arrayPool;

        public RewindableStreamFactory(ObjectStore arrayPool) {
            this.arrayPool = arrayPool;
        }

        @Override
        public DataStream build(InputStream data) {
            return new RewindableStream(data, arrayPool);
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
