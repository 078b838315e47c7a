/*
 * Mutable holder for a name, raw bytes and a header map.
 */
package unnamed;

import java.util.HashMap;

public final class RawPayload {
    public String name;
    public byte[] data;
    public final HashMap headers = new HashMap();

    public RawPayload() {
    }
}
