/*
 * Reads US-ASCII lines from a file stream through an 8192-byte buffer, dropping each '\n' or
 * "\r\n" ending. readLine first looks for '\n' in the unread bytes [pos..limit). If none is found,
 * it copies what is left into a growing ByteArrayOutputStream and refills the buffer until a '\n'
 * shows up. Reads and close lock on the input stream. Close nulls the buffer, so later reads throw
 * IOException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 按行读取输入流，行尾为 '\n' 或 "\r\n"
 */
public final class LineReader implements Closeable {
    private static final int DEFAULT_BUF_SIZE = 8192;
    public final InputStream inputStream;
    public final Charset charset;
    public byte[] buffer;

    /**
     * 缓冲区中 [pos..limit) 为尚未读取的数据
     */
    public int pos;
    public int limit;

    /**
     * @throws IllegalArgumentException 如果 charset 不是 US-ASCII
     */
    public LineReader(FileInputStream in, Charset c) {
        // A null charset fails with NullPointerException, since throwing null raises one.
        if (c == null) throw null;
        if (!c.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = in;
        this.charset = c;
        this.buffer = new byte[DEFAULT_BUF_SIZE];
    }

    /**
     * 读取下一行，返回的内容不含行尾的 '\n' 或 "\r\n"
     */
    public String readLine() throws IOException {
        synchronized(inputStream) {
            if (buffer == null) throw new IOException("LineReader is closed");

            // Refills only once every buffered byte is used; read may return fewer bytes than the
            // buffer holds, so limit records the real count.
            if (pos >= limit) {
                // No bytes buffered past pos.
                int fillLen = buffer.length;
                int count = inputStream.read(buffer, 0, fillLen);
                // End of stream raises EOFException instead of returning null. Trailing text with
                // no '\n' is never returned, and hitting the end while collecting it also throws
                // here.
                if (count == -1) throw new EOFException();
                this.pos = 0;
                this.limit = count;
            }

            // 搜索行尾标识
            for (int i = this.pos; i != this.limit; ++i) {
                byte c = buffer[i];
                if (c == '\n') {
                    // Example: bytes "ab\r\n" with pos 0 find '\n' at i 3 and buffer[2] is '\r',
                    // so usableLen is 2, the result is "ab" and pos becomes 4. The i != pos test
                    // stops an empty line from reading the byte before pos, which is index -1 when
                    // pos is 0.
                    int usableLen = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, usableLen - pos, charset.name());
                    this.pos = i + 1; // 更新buffer中的pos索引位置
                    return res;
                }
            }

            // 缓冲区中没有行尾标识，先写入部分行，再继续读取
            ByteArrayOutputStream out
                    = new ByteArrayOutputStream((limit - pos) + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buffer, pos, limit - pos);
                // Marks the buffer as used up before the read. If read throws, the next call sees
                // pos >= limit and refills instead of copying the same bytes into a line again.
                limit = -1;

                // Fill.
                int newLen = buffer.length;
                int count = inputStream.read(buffer, 0, newLen);
                if (count == -1) throw new EOFException();
                pos = 0;
                this.limit = count;

                // 搜索行尾标识
                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        // Appends this chunk's bytes up to the '\n' and moves pos past it, so the
                        // next call resumes right after this line.
                        if (i != pos) out.write(buffer, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized(inputStream) {
            // A second close finds the buffer already null and leaves the stream alone, so the
            // stream is closed once at most.
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
        }
    }
}
