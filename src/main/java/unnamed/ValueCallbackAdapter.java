package unnamed;

public final class ValueCallbackAdapter implements ValueChangeListener {

    public final hz1 owner;

    public ValueCallbackAdapter(hz1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int position) {
        hz1 owner = this.owner;
        hz1.a callback = owner.x;
        // Changes are ignored while no callback is set. position is not used.
        if (callback != null) {
            callback.a(owner.b());
        }
    }
}
