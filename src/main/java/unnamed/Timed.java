/*
 * An immutable holder that pairs a value with a time and the TimeUnit that time is measured in.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A value with the time that went with it.
 */
public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = unit;
    }
}
