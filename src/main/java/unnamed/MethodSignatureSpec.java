package unnamed;

/**
 * Abstract descriptor that adds parameter and exception type arrays to CachedDescriptor, whose
 * constructor takes name before index.
 */
public abstract class MethodSignatureSpec extends CachedDescriptor {
    public Class[] paramTypes;
    public Class[] exceptionTypes;

    public MethodSignatureSpec(int index, String name, Class type, Class[] paramTypes, Class[] exceptionTypes) {
        super(name, index, type);
        this.paramTypes = paramTypes;
        this.exceptionTypes = exceptionTypes;
    }
}
