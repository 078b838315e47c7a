/*
 * Moves whole files between disk and ByteBuffers, closing each file before returning even when an
 * IOException is thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Maps files into memory as read-only buffers, and writes buffers to files.
 */
public final class ByteBufferUtil {
    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            FileChannel channel = raf.getChannel();
            // load reads the mapped pages into memory now, and the mapping stays valid after the
            // file is closed.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length()).load();
        } finally {
            raf.close();
        }
    }

    /**
     * Writes the whole buffer, from position 0, over the file's contents.
     */
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        // Resetting the position means bytes before the caller's position are written too, and the
        // buffer ends with nothing remaining.
        buffer.position(0);
        FileOutputStream out = new FileOutputStream(file);
        try {
            FileChannel channel = out.getChannel();
            // A channel write may write only part of the buffer, so the loop repeats until every
            // byte is out.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
            // force(false) pushes the file content to the device without its metadata.
            channel.force(false);
        } finally {
            out.close();
        }
    }
}
