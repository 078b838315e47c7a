/*
 * Holds a static instance slot, motion events keyed by long id, and a priority queue of ids. The
 * nested class pairs one id with a counter that all its instances share.
 */
package unnamed;

import android.util.LongSparseArray;
import android.view.MotionEvent;

import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds MotionEvents keyed by id, together with a queue of ids.
 */
public final class TouchEventCache {
    public static TouchEventCache sInstance;
    public final LongSparseArray<MotionEvent> events = new LongSparseArray<>();
    /**
     * A PriorityQueue of Long hands out the smallest id first.
     */
    public final PriorityQueue<Long> pendingIds = new PriorityQueue<>();

    public static final class IdGenerator {
        public final long id;
        public static final AtomicLong counter = new AtomicLong(0);

        public IdGenerator(long id) {
            this.id = id;
        }
    }
}
