package unnamed;

/**
 * Property reference whose delegate, getter and setter lookups go through the reflected
 * MutableProperty.
 */
public abstract class MutablePropertyReference extends BaseWrapper implements MutableProperty {
    @Override
    public KCallable computeReflected() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        // The reflected object must implement MutableProperty, or this cast throws.
        return ((MutableProperty) getReflected()).getDelegate();
    }

    /**
     * Triggers the getter lookup but always returns null.
     */
    public PropertyCallable.Getter getBaseGetter() {
        getGetter();
        return null;
    }

    /**
     * Triggers the setter lookup but always returns null.
     */
    public SetterCallable getBaseSetter() {
        getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    public MutablePropertyReference() {
    }

    public MutablePropertyReference(Object receiver) {
        super(receiver);
    }

    public MutablePropertyReference(Object receiver, Class owner, String n, String signature, int flags) {
        super(receiver, owner, n, signature, flags);
    }

    @Override
    public PropertyGetterRef.GetterRefInfo getGetter() {
        ((MutableProperty) getReflected()).getGetter();
        // Callers always receive null here.
        return null;
    }

    @Override
    public MutableProperty.PropertySetter getSetter() {
        ((MutableProperty) getReflected()).getSetter();
        // Callers always receive null here.
        return null;
    }
}
