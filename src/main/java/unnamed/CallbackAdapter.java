/*
 * Adapts one callback interface to another: the value passed to a is dropped and the wrapped
 * callback is invoked with null for every kind.
 */
package unnamed;

public final class CallbackAdapter implements ag.d {
    public final int kind;
    public final bo0.d.a callback;

    public CallbackAdapter(final l60 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void a(Object o) {
        switch (this.kind) {
            case 0:
                callback.a(null);
                return;
            default:
                callback.a(null);
                return;
        }
    }
}
