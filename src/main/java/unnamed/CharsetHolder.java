/*
 * Runs a static initializer on first class load that builds three ThreadLocal instances, two of
 * which lazily supply a per-thread UTF-8 decoder and the UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class CharsetHolder {

    // Thread-local UTF-8 decoder, charset and buffer holders
    static {
        new ThreadLocal<CharsetDecoder>() {
            @Override
            public final CharsetDecoder initialValue() {
                // Each thread gets its own decoder, since a CharsetDecoder holds decoding state
                // and is meant for one thread at a time.
                return Charset.forName("UTF-8").newDecoder();
            }
        };
        new ThreadLocal<Charset>() {
            @Override
            public final Charset initialValue() {
                return Charset.forName("UTF-8");
            }
        };
        new ThreadLocal<>();
    }
}
