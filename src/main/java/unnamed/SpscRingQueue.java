/*
 * Bounded queue over an atomic array, where offer advances only the producer index and poll only
 * the consumer index. Whether a slot is null tells each side whether it may write or read. The
 * producer checks a slot several positions ahead, so most offers skip the fullness check.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

@SuppressWarnings("unchecked")
public final class SpscRingQueue<E> extends AtomicReferenceArray<E> implements MessageQueue<E> {

    private static final long serialVersionUID = -1296597691183856449L;
    /** Upper bound of the look ahead step, read from a system property. */
    public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    /** Index mask of the ring. */
    public final int     mask;
    /** Index of the next slot written by the producer. */
    public final AtomicLong producerIndex = new AtomicLong();
    /** Index of the next slot read by the consumer. */
    public final AtomicLong consumerIndex = new AtomicLong();
    /** The maximum number of look ahead step. */
    public final int     lookAheadStep;
    // protected by Producer
    public long          producerLookAhead;

    public SpscRingQueue(int size) {
        super(roundToPowerOfTwo(size));
        mask = this.length() - 1;
        // Based on the requested size, not the rounded capacity.
        lookAheadStep = Math.min(size / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public final boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public final E poll() {
        long cIndex = consumerIndex.get();
        // The mask wraps the index, e.g. 1030 & 1023 = 6 for capacity 1024.
        int offset = (int) cIndex & mask;

        final E e = get(offset);
        if (e == null) {
            return null;
        }

        // The index moves before the slot is cleared; the producer sees the slot as free only
        // after clearing.
        consumerIndex.lazySet(cIndex + 1);
        lazySet(offset, null);
        return e;
    }

    @Override
    public final boolean offer(E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        long producerIndex = this.producerIndex.get();
        int offset = (int)producerIndex & mask;

        // Past producerLookAhead, an empty slot lookAheadStep ahead shows the run up to it is
        // free, since the consumer empties slots in order; otherwise an occupied current slot
        // means full.
        if (producerIndex >= producerLookAhead) {
            int lookAheadOffset = (int)(producerIndex + lookAheadStep) & mask;

            if (get(lookAheadOffset) == null) {
                producerLookAhead = producerIndex + lookAheadStep;
            } else if (get(offset) != null) {
                return false;
            }
        }

        lazySet(offset, e);
        this.producerIndex.lazySet(producerIndex + 1);
        return true;
    }

    @Override
    public final void clear() {
        while (poll() != null || !isEmpty());
    }

    private static int roundToPowerOfTwo(final int value) {
        // For 1000, 999 has 22 leading zeros, so the result is 1 << 10 = 1024; 1024 stays 1024.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

}
