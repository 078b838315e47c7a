package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps files into memory as read-only buffers.
 */
public final class ByteBufferUtil {
    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            FileChannel channel = raf.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()).load();
        } finally {
            raf.close();
        }
    }
}
