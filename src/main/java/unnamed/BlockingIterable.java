/*
 * Bridges a push-based ObservableSource to a blocking Iterator: iterator() subscribes a fresh
 * QueueIterator to the source and returns it. Source callbacks queue items or set done and error,
 * then wake waiters on the lock's condition. hasNext blocks the reading thread until an item is
 * queued or the source ends, and next polls only after hasNext returns true.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingIterable<T> implements Iterable<T>
{
    public final ObservableSource<? extends T> source;
    /**
     * Passed to each QueueIterator as the initial capacity hint of its queue.
     */
    public final int capacity;

    public BlockingIterable(ObservableSource<? extends T> source, int n)
    {
        this.source = source;
        this.capacity = n;
    }
    public final Iterator<T> iterator()
    {
        // Each call subscribes anew, so iterating twice means two subscriptions to the source.
        BlockingIterable.QueueIterator<T> qi = new QueueIterator<T>(this.capacity);
        this.source.subscribe(qi);
        return qi;
    }
    public static final class QueueIterator<T> extends AtomicReference<Disposable> implements Observer2<T>, Iterator<T>, Disposable
    {
        private static final long serialVersionUID = 6695226475494099826L;
        public final SpscLinkedArrayQueue<T> queue;
        public final ReentrantLock lock;
        public final Condition notEmpty;
        public volatile boolean done;
        /**
         * Visible without volatile because onError writes it before setting done, and hasNext
         * reads it only after seeing done as true.
         */
        public Throwable error;

        public QueueIterator(int capacityHint)
        {
            this.queue = new SpscLinkedArrayQueue<T>(capacityHint);
            this.lock = new ReentrantLock();
            this.notEmpty = this.lock.newCondition();
        }
        public final void signalAll()
        {
            ReentrantLock l = this.lock;
            l.lock();
            try
            {
                this.notEmpty.signalAll();
            }
            finally
            {
                l.unlock();
            }
        }
        public final void dispose()
        {
            DisposableHelper.dispose(this);
        }
        public final boolean hasNext()
        {
            for (;;)
            {
                // done is read before the emptiness check; in the other order, an item plus
                // completion arriving in between would make hasNext return false with that item
                // still queued.
                boolean d = this.done;
                boolean empty = this.queue.isEmpty();
                if (d)
                {
                    Throwable e = this.error;
                    // The error is thrown as soon as done is seen, even if items are still queued.
                    if (e != null)
                    {
                        throw ExceptionHelper.wrapOrThrow(e);
                    }
                    if (empty)
                    {
                        return false;
                    }
                }
                if (!empty)
                {
                    return true;
                }
                // Block until an item arrives or the source terminates
                try
                {
                    ReentrantLock l = this.lock;
                    l.lock();
                    try
                    {
                        // Rechecked under the same lock that producers take to signal after
                        // offering, so no wakeup can fall between this check and await.
                        while (!this.done && this.queue.isEmpty()) {
                            notEmpty.await();
                        }
                    }
                    finally
                    {
                        l.unlock();
                    }
                }
                catch (InterruptedException ex)
                {
                    // On interrupt the upstream subscription is cancelled and other waiters are
                    // woken before the exception is rethrown.
                    DisposableHelper.dispose(this);
                    signalAll();
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }
        public final T next()
        {
            if (hasNext())
            {
                return this.queue.poll();
            }
            throw new NoSuchElementException();
        }
        public final void remove()
        {
            throw new UnsupportedOperationException("remove");
        }
        public final void onComplete()
        {
            this.done = true;
            signalAll();
        }
        public final void onError(Throwable e)
        {
            this.error = e;
            this.done = true;
            signalAll();
        }
        public final void onNext(T t)
        {
            this.queue.offer(t);
            signalAll();
        }
        public final void onSubscribe(Disposable s)
        {
            // Stores the upstream Disposable in this reference so that dispose can cancel it.
            DisposableHelper.setOnce(this, s);
        }
    }
}
