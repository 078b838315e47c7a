/*
 * Decodes GIFs arriving as an InputStream. It reads the whole stream into memory and hands it,
 * wrapped in a ByteBuffer, to the ByteBuffer decoder. canDecode refuses when the DISABLE_ANIMATION
 * option is set, and otherwise accepts only streams whose header the parsers identify as GIF.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, LoadableDrawable> byteBufferDecoder;
    public final ObjectStore arrayPool;

    public StreamGifDecoder(
            List parsers,
            ByteBufferDrawableDecoder byteBufferDecoder,
            ObjectStore arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean canDecode(Object source, Options options) throws IOException {
        InputStream stream = (InputStream) source;
        if (options.get(GifDecodeOptions.DISABLE_ANIMATION)) {
            return false;
        }

        // The header check reads from the stream with the given parsers and arrayPool.
        ImageHeaderParser.ImageType type =
                com.bumptech.glide.load.a.b(parsers, stream, arrayPool);
        return type == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource decode(
            Object source,
            int width,
            int height,
            Options options)
            throws IOException {
        byte[] data = inputStreamToBytes((InputStream) source);
        // A read error yields null here, and decode then returns null instead of throwing.
        if (data == null) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    private static byte[] inputStreamToBytes(InputStream is) {
        // Reads at most 16384 bytes per call until read returns -1, so a 40000-byte stream needs
        // at least three reads.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);

        try {
            int nRead;
            byte[] data = new byte[bufferSize];
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // The failure is logged only when WARN logging is enabled for this tag, and any bytes
            // already read are dropped.
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null;
        }

        return buffer.toByteArray();
    }
}
