/*
 * Collects written characters into lines and sends each complete line to the Android debug log
 * under the FragmentManager tag; flush and close send any unfinished line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

@Deprecated
public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        tag = "FragmentManager";
    }

    public final void flushLine() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d(tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char c = chars[offset + index];
            // Newlines are never appended; each one ends the current line, and an empty line makes
            // no log call because flushLine skips an empty buffer.
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
