/*
 * Callback that writes a value to the given JsonWriter and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface WritableCallback {
    void write(JsonWriter writer) throws IOException;
}
