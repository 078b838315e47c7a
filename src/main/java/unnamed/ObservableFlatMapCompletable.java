/*
 * Maps each upstream item to a ResultCallback, starts it with a fresh inner observer, and passes
 * no items downstream, only a final completion or error. The outer observer's counter tracks
 * active sources: it starts at 1 for the upstream, rises for each inner, falls on each finish, and
 * reaching 0 ends the stream. Errors gather in a ThrowableHolder; with delayErrors they wait for
 * the count to reach 0, otherwise the first one disposes everything and is sent at once. Running
 * inners sit in a CompositeDisposable so one dispose cancels them all.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFlatMapCompletable<T> extends AbstractObservable2<T, T>{
    public final Function<? super T, ? extends ResultCallback> mapper;
    public final boolean delayErrors;

    public ObservableFlatMapCompletable(ObservableSource<T> source, Function<? super T, ? extends ResultCallback> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> s) {
        FlatMapCompletableObserver<T> observer = new FlatMapCompletableObserver<>(s, mapper, delayErrors);
        source.subscribe(observer);
    }

    public static final class FlatMapCompletableObserver<T> extends SubscriberCounter<T> implements Observer2<T> {

        private static final long serialVersionUID = 8443155186132538303L;
        public final Observer2<? super T> downstream;

        public final Function<? super T, ? extends ResultCallback> mapper;

        public final boolean delayErrors;

        public final ThrowableHolder errors;

        public final CompositeDisposable set;

        public Disposable upstream;
        public volatile boolean disposed;
        public FlatMapCompletableObserver(Observer2<? super T> actual,
                                          Function<? super T, ? extends ResultCallback> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new ThrowableHolder();
            this.set = new CompositeDisposable();
            // The starting 1 stands for the upstream, so inner completions alone can't reach 0;
            // for example two items make the count 3, two inner completions bring it to 1, and
            // upstream onComplete brings it to 0 and completes downstream.
            lazySet(1);
        }
        @Override
        public final int mapIndex(int req) {
            // only the async mode bit is granted
            return req & 2;
        }

        @Override
        public final void dispose() {
            disposed = true;
            upstream.dispose();
            set.dispose();
        }

        @Override
        public final boolean isEmpty() {
            // Never holds items, since no value is ever forwarded downstream; poll likewise
            // returns null.
            return true;
        }

        @Override
        public final void clear() {
            // always empty
        }

        @Override
        public final void onSubscribe(Disposable s) {
            // validate accepts only the first subscription, so upstream is set once.
            if (DisposableHelper.validate(upstream, s)) {
                this.upstream = s;

                // Passing this lets downstream disposal reach dispose, which cancels upstream and
                // all inners.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            ResultCallback cs;

            try {
                Object m = mapper.apply(t);
                Preconditions.requireNonNull(m, "The mapper returned a null CompletableSource");
                cs = (ResultCallback)m;
            } catch (Throwable ex) {
                // Fatal errors are rethrown; others cancel upstream and go through onError so the
                // delayErrors rules apply.
                AppUtils.rethrowFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counted before the inner is started, so an inner that completes synchronously can't
            // drive the count to 0 early.
            getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // The inner is started only while not disposed and when the set accepts it.
            if (!disposed && set.add(inner)) {
                cs.onResult(inner);
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A false result means the holder is already terminated, so the error goes to
            // RxJavaPlugins instead of downstream.
            if (ExceptionHelper.addThrowable(errors, t)) {
                if (delayErrors) {
                    // With delayErrors the error counts as one source finishing and is reported
                    // only when the last source ends.
                    if (decrementAndGet() == 0) {
                        downstream.onError(ExceptionHelper.terminate(errors));
                    }
                } else {
                    dispose();
                    // Zeroing the counter makes this the only terminal signal: later finishes
                    // decrement below 0 and never see 0 again.
                    if (getAndSet(0) > 0) {
                        downstream.onError(ExceptionHelper.terminate(errors));
                    }
                }
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public final void onComplete() {
            if (decrementAndGet() == 0) {
                // Returns the gathered error, or null when none was added, which picks onError
                // over onComplete.
                Throwable ex = ExceptionHelper.terminate(errors);
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public final T poll() throws Exception {
            return null;
        }
        public final class InnerObserver extends AtomicReference<Disposable> implements RxObserver, Disposable {

            private static final long serialVersionUID = 8606673141535671828L;

            @Override
            public final void onSubscribe(Disposable d) {
                // Keeps only the first disposable given to this inner.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public final void onError(Throwable e) {
                // Removed from the set before forwarding, so the set holds only inners still
                // running.
                set.delete(this);
                FlatMapCompletableObserver.this.onError(e);
            }

            @Override
            public final void onComplete() {
                set.delete(this);
                FlatMapCompletableObserver.this.onComplete();
            }

            @Override
            public final void dispose() {
                DisposableHelper.dispose(this);
            }


        }
    }
}
