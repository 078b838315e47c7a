/*
 * Serializable marker type with no fields, state or behavior of its own.
 */
package unnamed;

import java.io.Serializable;

public final class EmptySerializable implements Serializable {
}
