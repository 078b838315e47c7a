/*
 * Builds a stream from a stateful generator. Each subscription takes a fresh state from
 * stateSupplier and gives the observer a GeneratorEmitter as its disposable. It then calls
 * generator in a loop with the current state and the emitter, feeding each returned state into the
 * next call. The loop ends on dispose, on an onError or onComplete from the generator, or when the
 * generator throws. Every exit after the emitter exists passes the last state to disposeState
 * exactly once.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ObservableGenerate<T, S> extends HttpRequest<T> {
    public final Callable<S> stateSupplier;
    public final BiFunction<S, Emitter<T>, S> generator;
    public final ValueConsumer<? super S> disposeState;

    public ObservableGenerate(Callable<S> stateSupplier, BiFunction<S, Emitter<T>, S> generator, ValueConsumer<? super S> disposeState) {
        this.stateSupplier = stateSupplier;
        this.generator = generator;
        this.disposeState = disposeState;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        S state;

        try {
            // If the supplier fails, the observer still gets onSubscribe, with an empty
            // disposable, before onError. No state is disposed because none exists.
            state = stateSupplier.call();
        } catch (Throwable ex) {
            AppUtils.rethrowFatal(ex);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(ex);
            return;
        }
        GeneratorEmitter<T, S> gen = new GeneratorEmitter<>(observer, generator, disposeState, state);

        // Subscribed before the loop starts so downstream can dispose synchronously inside
        // onSubscribe. The check below then skips generation entirely.
        observer.onSubscribe(gen);

        S s = gen.state;

        if (gen.disposed) {
            gen.state = null;
            gen.disposeState(s);
            return;
        }

        for (; ; ) {

            if (gen.disposed) {
                gen.state = null;
                gen.disposeState(s);
                return;
            }

            try {
                // If this throws, s still holds the previous state, and that is the one disposed
                // below.
                s = generator.apply(s, gen);
            } catch (Throwable ex) {
                AppUtils.rethrowFatal(ex);
                gen.state = null;
                gen.disposed = true;
                // An error raised after the emitter has already terminated is not sent downstream
                // a second time.
                if (gen.terminated) {
                    RxJavaPlugins.onError(ex);
                } else {
                    gen.terminated = true;
                    gen.downstream.onError(ex);
                }
                gen.disposeState(s);
                return;
            }

            if (gen.terminated) {
                gen.disposed = true;
                gen.state = null;
                gen.disposeState(s);
                return;
            }
        }
    }

    public static final class GeneratorEmitter<T, S> implements Emitter<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final ValueConsumer<? super S> disposeState;

        public S state;

        /**
         * Volatile so a dispose() made on another thread is seen by the loop's check on its next
         * pass.
         */
        public volatile boolean disposed;

        public boolean terminated;

        public GeneratorEmitter(Observer2<? super T> actual, BiFunction<S, ? super Emitter<T>, S> f, ValueConsumer<? super S> disposeState, S initialState) {
            this.downstream = actual;
            this.disposeState = disposeState;
            this.state = initialState;
        }

        /**
         * Failures of the state consumer go to RxJavaPlugins.onError instead of downstream, which
         * may already have terminated.
         */
        public void disposeState(S s) {
            try {
                disposeState.accept(s);
            } catch (Throwable ex) {
                AppUtils.rethrowFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        /**
         * After termination, onNext and onComplete are dropped, and a second onError goes to
         * RxJavaPlugins.onError.
         */
        @Override
        public void onNext(T t) {
            if (!terminated) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else {
                terminated = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                terminated = true;
                downstream.onComplete();
            }
        }

    }
}
