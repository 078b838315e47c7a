/*
 * Mutable serializable holder for one long; toString prints it in decimal, so 42 gives "42".
 */
package unnamed;

import java.io.Serializable;

public final class LongValueHolder implements Serializable {

    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }

}
