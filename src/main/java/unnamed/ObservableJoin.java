/*
 * Implements a group join of two observable streams. Each left item opens a window, a
 * UnicastSubject, that receives every right item alive while the window is open, and
 * resultSelector combines the left item with its window into one output. An item stays alive until
 * the observable made by its end selector emits or completes. Both sources and all end observables
 * report to one JoinObserver, which queues events as marker and value pairs and handles them in a
 * single serialized drain loop that owns the maps of open items and the shared error state.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableJoin<TLeft, TRight, TLeftEnd, TRightEnd, R> extends AbstractObservable2<TLeft, R> {
    public final ObservableSource<? extends TRight> rightSource;
    /**
     * Gives each left item an observable whose first item or completion closes that item's window.
     */
    public final Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEndSelector;
    /**
     * Gives each right item an observable whose first item or completion drops it from the live
     * right items.
     */
    public final Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEndSelector;
    /**
     * Called once per left item with that item and its window; a null result fails the stream.
     */
    public final BiFunction<? super TLeft, ? super HttpRequest<TRight>, ? extends R> resultSelector;

    public ObservableJoin(ObservableSource<TLeft> source, ObservableSource<? extends TRight> other,
            Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
            Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd,
            BiFunction<? super TLeft, ? super HttpRequest<TRight>, ? extends R> resultSelector) {
        super(source);
        this.rightSource = other;
        this.leftEndSelector = leftEnd;
        this.rightEndSelector = rightEnd;
        this.resultSelector = resultSelector;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> t) {
        Object leftValue = JoinObserver.LEFT_VALUE;
        JoinObserver<TLeft, TRight, TLeftEnd, TRightEnd, R> parent = new JoinObserver<TLeft, TRight, TLeftEnd, TRightEnd, R>(t, leftEndSelector, rightEndSelector, resultSelector);
        // The downstream gets the JoinObserver before either source is subscribed, so it can
        // dispose from the start.
        t.onSubscribe(parent);
        // Flag true marks the observer of the left source, whose items are queued as LEFT_VALUE.
        RightEndObserver disposable = new RightEndObserver(parent, true);
        CompositeDisposable cancellableDisposable = parent.disposables;
        cancellableDisposable.add((Disposable)disposable);
        RightEndObserver rightEndObserver = new RightEndObserver(parent, false);
        // Both source observers sit in the shared CompositeDisposable, so disposing the parent
        // cancels them.
        cancellableDisposable.add((Disposable)rightEndObserver);
        this.source.subscribe(disposable);
        this.rightSource.subscribe(rightEndObserver);
    }

    /**
     * The AtomicInteger base counts pending drain requests: only the caller that raises it from 0
     * runs the loop, and later callers just add to it so the loop makes another pass.
     */
    public static final class JoinObserver<TLeft, TRight, TLeftEnd, TRightEnd, R> extends AtomicInteger
    implements Disposable, JoinCallback {
        /**
         * Markers placed before each value in the queue. drain compares them with ==, which holds
         * because the same Integer instances are offered and polled.
         */
        public static final Integer LEFT_VALUE;
        public static final Integer RIGHT_VALUE;
        public static final Integer LEFT_CLOSE;
        public static final Integer RIGHT_CLOSE;
        private static final long serialVersionUID = -6071216598687999801L;
        public final Observer2<? super R> downstream;
        public final CompositeDisposable disposables;
        // Entries are queued in pairs: a mode marker followed by its value
        public final SpscLinkedArrayQueue<Object> queue;
        /**
         * Open left windows keyed by the left item's sequence index, kept in insertion order.
         */
        public final LinkedHashMap leftMap;
        /**
         * Live right items keyed by sequence index; each new left window is filled from these.
         */
        public final LinkedHashMap rightMap;
        /**
         * First error recorded; the next drain pass errors every window and the downstream.
         */
        public final AtomicReference<Throwable> errors;
        /**
         * Counts sources not yet finished, starting at 2; drain completes once it is 0 and the
         * queue is empty.
         */
        public final AtomicInteger active;
        public final Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEndSelector;
        public final Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEndSelector;
        public final BiFunction<? super TLeft, ? super HttpRequest<TRight>, ? extends R> resultSelector;
        public volatile boolean cancelled;
        /**
         * Next index for a left item; it is changed only inside drain, so it needs no atomics.
         */
        public int leftIndex;
        public int rightIndex;

        static {
            LEFT_VALUE = 1;
            RIGHT_VALUE = 2;
            LEFT_CLOSE = 3;
            RIGHT_CLOSE = 4;
        }

        public JoinObserver(Observer2<? super R> actual, Function<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd, Function<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd, BiFunction<? super TLeft, ? super HttpRequest<TRight>, ? extends R> resultSelector) {
            this.downstream = actual;
            this.disposables = new CompositeDisposable();
            this.queue = new SpscLinkedArrayQueue(HttpRequest.bufferSize());
            this.leftMap = new LinkedHashMap();
            this.rightMap = new LinkedHashMap();
            this.errors = new AtomicReference();
            this.leftEndSelector = leftEnd;
            this.rightEndSelector = rightEnd;
            this.resultSelector = resultSelector;
            this.active = new AtomicInteger(2);
        }

        @Override
        public final void dispose() {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.disposables.dispose();
            // If no drain is running, the queue is cleared here; otherwise the running loop sees
            // cancelled and clears it.
            if (this.getAndIncrement() == 0) {
                this.queue.clear();
            }
        }

        /**
         * Gets the final error from ExceptionHelper.terminate, sends it to every open window,
         * empties both maps, then errors the observer a.
         */
        public final void errorAll(Observer2<?> a) {
            Throwable ex = ExceptionHelper.terminate(this.errors);
            LinkedHashMap leftMap = this.leftMap;
            for (UnicastSubject val : (Collection<UnicastSubject>) leftMap.values()) {
                val.onError(ex);
            }
            leftMap.clear();
            this.rightMap.clear();
            a.onError(ex);
        }

        /**
         * Used when a selector throws inside drain. The error goes first to AppUtils.rethrowFatal,
         * is then recorded, and the queue is dropped, all subscriptions cancelled, and every
         * window and the downstream errored.
         */
        public final void failAndClear(Throwable ex, Observer2<?> a, SpscLinkedArrayQueue<?> q) {
            AppUtils.rethrowFatal(ex);
            ExceptionHelper.addThrowable(this.errors, ex);
            q.clear();
            this.disposables.dispose();
            this.errorAll(a);
        }

        @Override
        public final void innerNext(Object value, boolean isLeft) {
            // Several sources may call this at once, and the lock keeps each marker and value pair
            // from interleaving with another.
            synchronized (this) {
                this.queue.offer(isLeft ? LEFT_VALUE : RIGHT_VALUE, value);
            }
            this.drain();
        }

        @Override
        public final void innerComplete(RightEndObserver observer) {
            // A source finished: its observer is taken out of the composite with delete and the
            // active count drops.
            this.disposables.delete(observer);
            this.active.decrementAndGet();
            this.drain();
        }

        public final void drain() {
            // Only the caller that moves the counter from 0 drains; others add to it and return.
            if (this.getAndIncrement() != 0) {
                return;
            }
            SpscLinkedArrayQueue<Object> q = this.queue;
            Observer2<? super R> a = this.downstream;
            int missed = 1;
            do {
                if (this.cancelled) {
                    q.clear();
                    return;
                }
                Throwable ex = this.errors.get();
                if (ex != null) {
                    q.clear();
                    this.disposables.dispose();
                    this.errorAll(a);
                    return;
                }
                // Done is read before polling, so done together with an empty poll means no queued
                // work remains.
                boolean d = this.active.get() == 0;
                Integer mode = (Integer)q.poll();
                boolean empty = mode == null;
                // Both sources ended and nothing is queued: every open window completes, then the
                // downstream.
                if (d && empty) {
                    for (UnicastSubject val : (Collection<UnicastSubject>) this.leftMap.values()) {
                        val.onComplete();
                    }
                    this.leftMap.clear();
                    this.rightMap.clear();
                    this.disposables.dispose();
                    a.onComplete();
                    return;
                }
                if (empty) {
                    // Subtracts the passes handled; a nonzero result means more requests arrived,
                    // so the loop runs again. For example, counter 3 with missed 1 leaves 2, and
                    // the next empty pass subtracts 2 to reach 0 and exit.
                    missed = this.addAndGet(-missed);
                    if (missed != 0) continue;
                    return;
                }
                // Second poll takes the value paired with the marker.
                Object poll = q.poll();
                if (mode == LEFT_VALUE) {
                    ObservableSource observableSource;
                    UnicastSubject val = new UnicastSubject<>(HttpRequest.bufferSize());
                    int idx = this.leftIndex;
                    this.leftIndex = idx + 1;
                    // The window is stored before its end observable is subscribed, so a close for
                    // this index finds it.
                    this.leftMap.put(idx, val);
                    try {
                        Object p = this.leftEndSelector.apply((TLeft) poll);
                        Preconditions.requireNonNull(p, "The leftEnd returned a null ObservableSource");
                        observableSource = (ObservableSource) p;
                    }
                    catch (Throwable exc) {
                        this.failAndClear(exc, a, q);
                        return;
                    }
                    LeftEndObserver left = new LeftEndObserver(this, true, idx);
                    this.disposables.add((Disposable)left);
                    observableSource.subscribe(left);
                    // Subscribing may report an error at once through innerCloseError, so errors
                    // is checked again before emitting.
                    ex = this.errors.get();
                    if (ex != null) {
                        q.clear();
                        this.disposables.dispose();
                        this.errorAll(a);
                        return;
                    }
                    Object result;
                    try {
                        result = ((BiFunction) this.resultSelector).apply((TLeft) poll, val);
                        Preconditions.requireNonNull(result, "The resultSelector returned a null value");
                    }
                    catch (Throwable exc) {
                        this.failAndClear(exc, a, q);
                        return;
                    }
                    // The output goes downstream first, then the new window receives every live
                    // right item in insertion order.
                    a.onNext((R) result);
                    for (Object rightValue : this.rightMap.values()) {
                        val.onNext(rightValue);
                    }
                    continue;
                }
                if (mode == RIGHT_VALUE) {
                    ObservableSource observableSource;
                    int idx = this.rightIndex;
                    this.rightIndex = idx + 1;
                    // Each right item gets a fresh index, so its end observable removes exactly
                    // this entry.
                    this.rightMap.put(idx, poll);
                    try {
                        Object p = this.rightEndSelector.apply((TRight) poll);
                        Preconditions.requireNonNull(p, "The rightEnd returned a null ObservableSource");
                        observableSource = (ObservableSource) p;
                    }
                    catch (Throwable exc) {
                        this.failAndClear(exc, a, q);
                        return;
                    }
                    LeftEndObserver right = new LeftEndObserver(this, false, idx);
                    this.disposables.add((Disposable)right);
                    observableSource.subscribe(right);
                    ex = this.errors.get();
                    if (ex != null) {
                        q.clear();
                        this.disposables.dispose();
                        this.errorAll(a);
                        return;
                    }
                    // Every open left window receives the new right item.
                    for (UnicastSubject val : (Collection<UnicastSubject>) this.leftMap.values()) {
                        val.onNext(poll);
                    }
                    continue;
                }
                // A left item's end observable fired: its window is removed and completed, and a
                // missing entry is skipped.
                if (mode == LEFT_CLOSE) {
                    LeftEndObserver end = (LeftEndObserver)poll;
                    UnicastSubject val = (UnicastSubject) this.leftMap.remove(end.index);
                    this.disposables.remove((Disposable)end);
                    if (val != null) {
                        val.onComplete();
                    }
                    continue;
                }
                // A right item's end observable fired: the item is dropped, so later windows no
                // longer receive it.
                if (mode == RIGHT_CLOSE) {
                    LeftEndObserver end = (LeftEndObserver)poll;
                    this.rightMap.remove(end.index);
                    this.disposables.remove((Disposable)end);
                    continue;
                }
            } while (true);
        }

        @Override
        public final void innerError2(Throwable ex) {
            // When addThrowable returns false, the error goes to RxJavaPlugins.onError; otherwise
            // the active count drops and drain delivers the error.
            if (ExceptionHelper.addThrowable(this.errors, ex)) {
                this.active.decrementAndGet();
                this.drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public final void innerClose(boolean isLeft, LeftEndObserver observer) {
            synchronized (this) {
                // The closing end observer itself is queued, so drain can read its index.
                this.queue.offer(isLeft ? LEFT_CLOSE : RIGHT_CLOSE, (Object)observer);
            }
            this.drain();
        }

        @Override
        public final void innerCloseError(Throwable ex) {
            // Same recording as innerError2, but active is left alone because end observables are
            // not counted in it.
            if (ExceptionHelper.addThrowable(this.errors, ex)) {
                this.drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }
    }

    /**
     * Subscribes to one of the two sources and forwards its items, error and completion to the
     * parent. The flag is true for the left source and is passed as the isLeft argument of
     * innerNext.
     */
    public static final class RightEndObserver
    extends AtomicReference<Disposable>
    implements Observer2<Object>,
    Disposable {
        private static final long serialVersionUID = 1883890389173668373L;
        public final JoinCallback parent;
        public final boolean isRight;

        public RightEndObserver(JoinCallback parent, boolean isRight) {
            this.parent = parent;
            this.isRight = isRight;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Keeps the upstream Disposable once, so dispose can cancel that subscription.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onNext(Object t) {
            this.parent.innerNext(t, this.isRight);
        }

        @Override
        public final void onError(Throwable t) {
            this.parent.innerError2(t);
        }

        @Override
        public final void onComplete() {
            this.parent.innerComplete(this);
        }
    }

    /**
     * Watches the end observable of one item, which it names by side flag and index; its first
     * item or completion closes that item.
     */
    public static final class LeftEndObserver
            extends AtomicReference<Disposable>
            implements Observer2<Object>,
            Disposable {
        private static final long serialVersionUID = 1883890389173668373L;
        public final JoinCallback parent;
        public final boolean isLeft;
        public final int index;

        public LeftEndObserver(JoinCallback parent, boolean isLeft, int index) {
            this.parent = parent;
            this.isLeft = isLeft;
            this.index = index;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onNext(Object t) {
            // Disposing the upstream first means only the first onNext queues a close; later calls
            // find it already disposed.
            if (DisposableHelper.dispose(this)) {
                this.parent.innerClose(this.isLeft, this);
            }
        }

        @Override
        public final void onError(Throwable t) {
            this.parent.innerCloseError(t);
        }

        @Override
        public final void onComplete() {
            this.parent.innerClose(this.isLeft, this);
        }
    }

    /**
     * Callbacks through which source and end observers report to JoinObserver.
     */
    public interface JoinCallback {
        public void innerNext(Object value, boolean isLeft);

        public void innerComplete(RightEndObserver observer);

        public void innerError2(Throwable ex);

        public void innerClose(boolean isLeft, LeftEndObserver observer);

        public void innerCloseError(Throwable ex);
    }
}
