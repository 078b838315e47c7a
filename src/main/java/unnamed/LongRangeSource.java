/*
 * Emits the longs from start up to, but not including, start + count, then completes. If fusion is
 * switched on while the subscription is handed over in onSubscribe, values are pulled through
 * poll; otherwise subscribeActual pushes them in a loop. A counter value of 0 means active, and 1
 * means finished, cleared or disposed.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class LongRangeSource extends HttpRequest<Long> {
    public final long start;
    public final long count;

    public LongRangeSource(long start, long count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public final void subscribeActual(Observer2<? super Long> s) {
        // For example, start 3 and count 2 give end 5, so 3 and 4 are emitted; count 0 emits
        // nothing and completes.
        RangeSubscription parent = new RangeSubscription(s, start, start + count);
        s.onSubscribe(parent);
        if (!parent.fused) {
            long i = parent.index;
            long fin = parent.end;
            Observer2<? super Long> downstream = parent.downstream;

            // The counter is checked before each item, so a dispose during onNext stops the loop.
            for (; i != fin && parent.get() == 0; i++) {
                downstream.onNext(i);
            }
            // Completion is sent only if nothing disposed the range, and lazySet marks it finished
            // first.
            if (parent.get() == 0) {
                parent.lazySet(1);
                downstream.onComplete();
            }
        }
    }

    public static final class RangeSubscription extends SubscriberCounter {

        private static final long serialVersionUID = 396518478098735504L;
        public final Observer2<? super Long> downstream;
        public final long end;

        public long index;

        public boolean fused;

        public RangeSubscription(Observer2<? super Long> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        @Override
        public final int mapIndex(int mode) {
            // 仅支持同步融合
            if ((mode & 1) != 0) {
                // A mode with bit 1 set, such as 3, turns on fused so subscribeActual skips its
                // push loop; a mode such as 2 returns 0 and leaves pushing in place.
                fused = true;
                return 1;
            }
            return 0;
        }

        @Nullable
        @Override
        public final Long poll() throws Exception {
            // Returns the next value and advances the index; at the end it marks the counter
            // finished and returns null.
            long i = index;
            if (i != end) {
                index = i + 1;
                return i;
            }
            lazySet(1);
            return null;
        }

        @Override
        public final boolean isEmpty() {
            return index == end;
        }

        @Override
        public final void clear() {
            index = end;
            lazySet(1);
        }

        @Override
        public final void dispose() {
            set(1);
        }
    }
}
