/*
 * Wraps an ArrayDeque with every method synchronized, so producer and consumer calls never
 * interleave. Two AtomicLong counters mirror the offers and the successful polls. clear moves the
 * consumer count up to the producer count, so the two are equal whenever the queue has been
 * emptied that way.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Unbounded queue between one producer and one consumer; a pair offered together is polled
 * together. Null elements are refused. The indexes count the elements offered and polled.
 */
@SuppressWarnings("unchecked")
public final class SpscLinkedArrayQueue<T> implements MessageQueue<T> {
    public final ArrayDeque<Object> items = new ArrayDeque<>();
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();

    public SpscLinkedArrayQueue(int bufferSize) {
        // the size is only a hint; the queue grows as needed
    }

    @Override
    public synchronized boolean offer(T e) {
        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        items.offer(e);
        // lazySet is enough here because every write happens under the lock; a reader outside the
        // lock may see the count late.
        producerIndex.lazySet(producerIndex.get() + 1);
        return true;
    }

    /**
     * Both elements go in under one lock, so nothing can be queued between them. There is no
     * explicit null check here; ArrayDeque itself throws on a null element, and if second is null,
     * first has already been added.
     */
    public synchronized boolean offer(T first, T second) {
        items.offer(first);
        items.offer(second);
        producerIndex.lazySet(producerIndex.get() + 2);
        return true;
    }

    @Override
    public synchronized T poll() {
        // Null is never stored, so a null from the deque always means empty, and then the consumer
        // count is left unchanged.
        Object v = items.poll();
        if (v != null) {
            consumerIndex.lazySet(consumerIndex.get() + 1);
        }
        return (T) v;
    }

    public synchronized T peek() {
        return (T) items.peek();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized void clear() {
        items.clear();
        // Example: after 5 offers and 2 polls, clear drops the 3 waiting items and sets the
        // consumer count to 5.
        consumerIndex.lazySet(producerIndex.get());
    }
}
