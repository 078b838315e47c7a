package unnamed;

/**
 * Abstract base that only forwards its three constructor forms to ReferenceBase.
 */
public abstract class BaseWrapper extends ReferenceBase {
    public BaseWrapper() {
    }

    public BaseWrapper(Object context) {
        super(context);
    }

    public BaseWrapper(Object context, Class cls, String method, String field, int val) {
        super(context, cls, method, field, val);
    }
}
