package unnamed;

import java.util.HashMap;

/**
 * Transformations of a request by the resource class they apply to.
 */
public final class TransformationMap<K, V> extends HashMap<K, V> {
}
