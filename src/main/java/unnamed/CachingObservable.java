/*
 * Subscribes to the source once, when the first subscriber arrives, and caches every item in a
 * linked list of fixed-size array nodes. Each subscriber, whenever it joins, gets the whole
 * sequence from the first item, followed by the terminal event. onNext appends to the tail and
 * then drains every current subscriber. onComplete and onError swap the subscriber array for
 * TERMINATED and drain each subscriber one last time. Each ReplaySubscription keeps its own cursor
 * (node, index, emitted count) into the shared list.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingObservable<T> extends AbstractObservable2<T, T> implements Observer2<T> {
    public static final ReplaySubscription[] EMPTY = new ReplaySubscription[0];
    /**
     * A distinct zero-length marker, compared by identity with ==, so add and the terminal methods
     * can tell a finished cache from one that merely has no subscribers.
     */
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];
    public final int bufferSize;
    public final AtomicBoolean connected;
    public volatile boolean done;
    public Throwable error;
    /**
     * Total count of items appended. It is written after the value is stored in a node, so a
     * drainer that sees emitted above its own count also sees that item.
     */
    public volatile long emitted;
    public final ReplayNode<T> head;
    public ReplayNode<T> tail;
    public int tailSize;
    public final AtomicReference<ReplaySubscription<T>[]> subscribers = new AtomicReference<>(EMPTY);

    /**
     * Node of the cache list. Its values fill in order, and next is linked only once the node is
     * full and a newer node takes over as tail.
     */
    public static final class ReplayNode<T> {
        public volatile ReplayNode<T> next;

        public final Object[] values;

        public ReplayNode(int bufferSize) {
            this.values = new Object[bufferSize];
        }
    }

    /**
     * The AtomicInteger value counts drain requests. The caller that moves it from 0 runs the
     * replay loop, and concurrent callers only increment it so the running loop goes round again.
     */
    public static final class ReplaySubscription<T> extends AtomicInteger implements Disposable {
        private static final long serialVersionUID = 6770240836423125754L;
        public final Observer2<? super T> child;
        public volatile boolean cancelled;
        public long emitted;
        public int index;
        public ReplayNode<T> node;
        public final CachingObservable<T> parent;

        public ReplaySubscription(Observer2<? super T> child, CachingObservable<T> parent) {
            this.child = child;
            this.parent = parent;
            // Every subscriber starts at head, so it replays from the first cached item no matter
            // when it subscribes.
            this.node = parent.head;
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.parent.remove(this);
            }
        }
    }

    public CachingObservable(HttpRequest<T> source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
        this.connected = new AtomicBoolean();
        ReplayNode<T> h = new ReplayNode<>(bufferSize);
        this.head = h;
        this.tail = h;
    }

    /** Replays cached items to one subscriber; only one thread drains a subscriber at a time. */
    public void drain(ReplaySubscription<T> replaySubscription) {
        if (replaySubscription.getAndIncrement() == 0) {
            int missed = 1;
            long e = replaySubscription.emitted;
            int offset = replaySubscription.index;
            ReplayNode<T> node = replaySubscription.node;
            Observer2<? super T> child = replaySubscription.child;
            int n = this.bufferSize;
            while (!replaySubscription.cancelled) {
                boolean d = this.done;
                // done is read before emitted. If done is seen true, emitted is already final, so
                // an equal count means everything has been replayed and only the terminal event is
                // left.
                boolean empty = this.emitted == e;
                if (d && empty) {
                    replaySubscription.node = null;
                    Throwable ex = this.error;
                    if (ex != null) {
                        child.onError(ex);
                    } else {
                        child.onComplete();
                    }
                    return;
                } else if (!empty) {
                    // The current node is used up, so the cursor moves to the next node. E.g. with
                    // bufferSize 2 and a, b, c cached, head holds a and b and the next node holds
                    // c; after b the offset is 2, so the cursor jumps to slot 0 of that next node.
                    if (offset == n) {
                        node = node.next;
                        offset = 0;
                    }
                    child.onNext((T) node.values[offset]);
                    offset++;
                    e++;
                } else {
                    // The subscriber has caught up. The cursor is saved, then the handled request
                    // count is subtracted. A nonzero result means another drain call came in
                    // meanwhile, so the loop checks again for new items.
                    replaySubscription.emitted = e;
                    replaySubscription.index = offset;
                    replaySubscription.node = node;
                    missed = replaySubscription.addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
            // On cancel, the node reference is cleared so the subscription no longer holds on to
            // the cached list.
            replaySubscription.node = null;
        }
    }

    public void onComplete() {
        this.done = true;
        for (ReplaySubscription<T> rs : this.subscribers.getAndSet(TERMINATED)) {
            drain(rs);
        }
    }

    public void onError(Throwable e) {
        // error is written before the volatile done, so any drainer that observes done also sees
        // the error.
        this.error = e;
        this.done = true;
        for (ReplaySubscription<T> rs : this.subscribers.getAndSet(TERMINATED)) {
            drain(rs);
        }
    }

    public void onNext(T t) {
        int offset = this.tailSize;
        // The tail is full, so a new node is started (offset equals bufferSize here) and linked
        // only after the item is stored in it; tail and tailSize are touched by the producer
        // alone.
        if (offset == this.bufferSize) {
            ReplayNode<T> next = new ReplayNode<>(offset);
            next.values[0] = t;
            this.tailSize = 1;
            this.tail.next = next;
            this.tail = next;
        } else {
            this.tail.values[offset] = t;
            this.tailSize = offset + 1;
        }
        this.emitted++;
        for (ReplaySubscription<T> rs : this.subscribers.get()) {
            drain(rs);
        }
    }

    public void onSubscribe(Disposable d) {
    }

    public void subscribeActual(Observer2<? super T> t) {
        ReplaySubscription<T> rs = new ReplaySubscription<>(t, this);
        t.onSubscribe(rs);
        add(rs);
        // Only the first subscriber's compareAndSet wins and subscribes the source; it was added
        // beforehand, so items from onNext reach it. Later subscribers drain right away to catch
        // up. If the cache already terminated, add returned false, but drain still replays
        // everything and then the end event.
        if (this.connected.get() || !this.connected.compareAndSet(false, true)) {
            drain(rs);
        } else {
            this.source.subscribe(this);
        }
    }

    public boolean add(ReplaySubscription<T> rp) {
        ReplaySubscription<T>[] current;
        ReplaySubscription[] updated;
        do {
            current = this.subscribers.get();
            if (current == TERMINATED) {
                return false;
            }
            int n = current.length;
            // Copy-on-write: a new array is built each attempt and published with compareAndSet,
            // retrying if another thread changed the array first.
            updated = new ReplaySubscription[(n + 1)];
            System.arraycopy(current, 0, updated, 0, n);
            updated[n] = rp;
        } while (!this.subscribers.compareAndSet(current, updated));
        return true;
    }

    public void remove(ReplaySubscription<T> rp) {
        ReplaySubscription<T>[] current;
        ReplaySubscription[] updated;
        do {
            current = this.subscribers.get();
            int n = current.length;
            // A zero-length array (EMPTY or TERMINATED), or a subscription that is not found,
            // leaves the array unchanged.
            if (n != 0) {
                int j = -1;
                int i = 0;
                while (true) {
                    if (i >= n) {
                        break;
                    } else if (current[i] == rp) {
                        j = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (j >= 0) {
                    // Removing the only subscriber reuses the shared EMPTY instance instead of
                    // allocating a new array.
                    if (n == 1) {
                        updated = EMPTY;
                    } else {
                        ReplaySubscription[] shrunk = new ReplaySubscription[(n - 1)];
                        System.arraycopy(current, 0, shrunk, 0, j);
                        System.arraycopy(current, j + 1, shrunk, j, (n - j) - 1);
                        updated = shrunk;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } while (!this.subscribers.compareAndSet(current, updated));
    }
}
