package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Abstract base that only forwards its three constructor forms to PropertyReference.
 */
public abstract class BaseWrapper extends PropertyReference {
    public BaseWrapper() {
    }

    public BaseWrapper(Object context) {
        super(context);
    }

    public BaseWrapper(Object context, Class cls, String method, String field, int val) {
        super(context, cls, method, field, val);
    }
}
