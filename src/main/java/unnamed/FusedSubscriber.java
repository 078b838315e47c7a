/*
 * Delivers one value and then completion. It sends the value straight through onNext or, once the
 * downstream has fused, signals onNext(null) and leaves the value for poll().
 */
package unnamed;

/**
 * Hands at most one value, then completion, to its observer; states: 2 terminated, 4 disposed,
 * 8 fused and empty, 16 fused and ready, 32 fused and consumed.
 */
public class FusedSubscriber<T> extends SubscriberCounter<T> {
    private static final long serialVersionUID = -5502432239815349361L;

    public final Observer2<? super T> downstream;

    public T value;

    public FusedSubscriber(Observer2<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final int mapIndex(int mode) {
        // Only a request that includes bit 2 is accepted. The state becomes 8, so emit takes the
        // fused path.
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    public final void emit(T value) {
        int state = get();
        // 0b110110 is 54, the bits of 2, 4, 16 and 32. So only state 0 or 8 goes on, and a repeat
        // emit or one after dispose is dropped.
        if ((state & 0b110110) != 0) {
            return;
        }
        Observer2<? super T> a = downstream;
        if (state == 8) {
            this.value = value;
            lazySet(16);
            a.onNext(null);
        } else {
            lazySet(2);
            a.onNext(value);
        }
        // Completion is skipped only when onNext led to dispose, leaving state 4.
        if (get() != 4) {
            a.onComplete();
        }
    }

    @Override
    public final T poll() {
        // The value is handed out once: state 16 turns to 32 and the field is cleared, so a second
        // poll returns null.
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }

    @Override
    public void dispose() {
        set(4);
        value = null;
    }
}
