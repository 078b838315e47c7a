package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;

/**
 * Property reference whose delegate, getter and setter lookups go through the reflected
 * KMutableProperty0.
 */
public abstract class MutablePropertyReference extends BaseWrapper implements KMutableProperty0 {
    @Override
    public KCallable computeReflected() {
        ReflectionFactory.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        // The reflected object must implement KMutableProperty0, or this cast throws.
        return ((KMutableProperty0) getReflected()).getDelegate();
    }

    /**
     * Triggers the getter lookup but always returns null.
     */
    public KProperty0.Getter getBaseGetter() {
        getGetter();
        return null;
    }

    /**
     * Triggers the setter lookup but always returns null.
     */
    public KMutableProperty0.Setter getBaseSetter() {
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
    public KProperty0.Getter getGetter() {
        // Callers receive the reflected getter here.
        return ((KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public KMutableProperty0.Setter getSetter() {
        // Callers receive the reflected setter here.
        return ((KMutableProperty0) getReflected()).getSetter();
    }
}
