/*
 * Emits the most recent source value each time a second, sampler source signals, and drops values
 * that are replaced between signals. subscribeActual wraps the downstream in a SerializedObserver
 * and subscribes the source with one of two main observers. The main observer stores the pending
 * item in itself as an AtomicReference. Once it is subscribed upstream, it subscribes the sampler
 * through a SamplerObserver, whose items call sample to hand over and clear the stored value. When
 * either source ends, the other is disposed; emitLast decides whether a value still held at
 * completion goes out before onComplete.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SampleWithObservable<T> extends AbstractObservable2<T, T> {
    public final ObservableSource<?> other;

    public final boolean emitLast;

    public SampleWithObservable(ObservableSource<T> source, ObservableSource<?> other, boolean emitLast) {
        super(source);
        this.other = other;
        this.emitLast = emitLast;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> t) {
        // The source and the sampler can both call downstream, so their calls are serialized
        // through one wrapper.
        SerializedObserver s = new SerializedObserver(t);
        boolean emitLast = this.emitLast;
        ObservableSource<?> other = this.other;
        ObservableSource<T> source = this.source;
        if (emitLast) {
            source.subscribe(new SampleEmitLastObserver(other, s));
        } else {
            source.subscribe(new SampleNoLastObserver(other, s));
        }
    }

    public abstract static class SampleMainObserver<T> extends AtomicReference<T>
            implements Observer2<T>, Disposable {

        private static final long serialVersionUID = -3517602651313910099L;
        public final Observer2<? super T> downstream;

        public final ObservableSource<?> sampler;

        /**
         * Holds the sampler subscription. SamplerObserver.onSubscribe sets it once, and it is
         * disposed when the main source completes, errors or is disposed.
         */
        public final AtomicReference<Disposable> otherDisposable = new AtomicReference<Disposable>();

        public Disposable upstream;

        public SampleMainObserver(ObservableSource<?> sampler, SerializedObserver downstream) {
            this.downstream = downstream;
            this.sampler = sampler;
        }

        public final void emit() {
            // getAndSet(null) takes and clears the value in one step, so each value is delivered
            // at most once and a tick with no new item emits nothing. Null means nothing is
            // pending.
            T value = getAndSet(null);
            if (value != null) {
                downstream.onNext(value);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(otherDisposable);
            upstream.dispose();
        }

        @Override
        public final void onComplete() {
            DisposableHelper.dispose(otherDisposable);
            completeMain();
        }

        @Override
        public final void onError(Throwable error) {
            DisposableHelper.dispose(otherDisposable);
            downstream.onError(error);
        }

        @Override
        public final void onNext(T t) {
            // Overwrites any older pending value, e.g. items 1, 2 and 3 arriving before one
            // sampler tick emit only 3.
            lazySet(t);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);

                // The sampler is subscribed only after downstream has this disposable, and only if
                // no sampler subscription is held yet.
                if (otherDisposable.get() == null) {
                    sampler.subscribe(new SamplerObserver<T>(this));
                }
            }
        }

        public abstract void completeMain();

        public abstract void completeOther();

        public abstract void sample();
    }

    public static final class SampleEmitLastObserver<T> extends SampleMainObserver<T> {
        private static final long serialVersionUID = -3029755663834015785L;

        /**
         * Counts pending sample and completion requests, so only the caller that raises it from 0
         * runs the emit loop.
         */
        public final AtomicInteger wip;
        public volatile boolean done;

        public SampleEmitLastObserver(ObservableSource<?> sampler, SerializedObserver downstream) {
            super(sampler, downstream);
            this.wip = new AtomicInteger();
        }

        @Override
        public final void completeMain() {
            done = true;
            // If another call is already in the loop, the increment makes that loop run again, see
            // done, flush and complete.
            if (wip.getAndIncrement() == 0) {
                emit();
                downstream.onComplete();
            }
        }

        @Override
        public final void completeOther() {
            done = true;
            if (wip.getAndIncrement() == 0) {
                emit();
                downstream.onComplete();
            }
        }

        @Override
        public final void sample() {
            if (wip.getAndIncrement() == 0) {
                // done is read before emit, so the pass that sees completion emits the last value
                // and then completes. A completion arriving mid-pass raises wip and is handled on
                // the next pass.
                do {
                    boolean d = done;
                    emit();
                    if (d) {
                        downstream.onComplete();
                        return;
                    }
                } while (wip.decrementAndGet() != 0);
            }
        }
    }

    public static final class SampleNoLastObserver<T> extends SampleMainObserver<T> {
        public SampleNoLastObserver(ObservableSource<?> sampler, SerializedObserver downstream) {
            super(sampler, downstream);
        }

        private static final long serialVersionUID = -3029755663834015785L;

        /**
         * Completes without flushing, so a value that arrived after the last sampler tick is
         * dropped.
         */
        @Override
        public final void completeMain() {
            downstream.onComplete();
        }

        @Override
        public final void completeOther() {
            downstream.onComplete();
        }

        @Override
        public final void sample() {
            emit();
        }
    }

    public static final class SamplerObserver<T> implements Observer2<Object> {

        public final SampleMainObserver<T> parent;

        public SamplerObserver(SampleMainObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public final void onComplete() {
            SampleMainObserver<T> parent = this.parent;
            // When the sampler ends, the main source is cancelled before downstream is told.
            parent.upstream.dispose();
            parent.completeOther();
        }

        @Override
        public final void onError(Throwable error) {
            SampleMainObserver<T> parent = this.parent;
            parent.upstream.dispose();
            parent.downstream.onError(error);
        }

        @Override
        public final void onNext(Object t) {
            parent.sample();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Stores the sampler subscription in the parent so the parent's dispose, completion or
            // error can cancel it.
            DisposableHelper.setOnce(parent.otherDisposable, d);
        }
    }
}
