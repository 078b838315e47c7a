/*
 * Mirrors the items of a source observable while also running a second, completion-only source,
 * and completes downstream only after both have finished. An error from either side disposes the
 * other side and is passed on. MergeWithObserver is the shared hub: it subscribes to the source,
 * hands its OtherObserver to the second source, and routes every signal through the MoneyFormatter
 * helpers along with its counter and error holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableMergeWithCompletable<T> extends AbstractObservable2<T, T> {

    public final ResultCallback scheduler;

    public ObservableMergeWithCompletable(HttpRequest<T> source, ResultCallback other) {
        super(source);
        this.scheduler = other;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // Downstream receives its disposable before either source is subscribed, so it can cancel
        // as soon as signals start.
        MergeWithObserver<T> parent = new MergeWithObserver<>(observer);
        observer.onSubscribe(parent);
        source.subscribe(parent);
        scheduler.onResult(parent.otherObserver);
    }

    public static final class MergeWithObserver<T> extends AtomicInteger implements Observer2<T>, Disposable {
        private static final long serialVersionUID = -4592979584110982903L;

        public final Observer2<? super T> downstream;

        public final AtomicReference<Disposable> upstream;

        public final OtherObserver otherObserver;

        public final ThrowableHolder errors;

        /**
         * Each completion sets its own flag and then reads the other flag, so whichever side
         * finishes second completes downstream. If the source finishes first, only sourceDone is
         * set; the later completion of the other side then sees it and completes downstream.
         */
        public volatile boolean sourceDone;

        public volatile boolean otherDone;

        public MergeWithObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
            this.otherObserver = new OtherObserver(this);
            this.errors = new ThrowableHolder();
        }

        /**
         * Disposing cancels both the source subscription and the second source.
         */
        @Override
        public final void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(otherObserver);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public final void onNext(T value) {
            MoneyFormatter.onNext(downstream, value, this, errors);
        }

        @Override
        public final void onError(Throwable ex) {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(otherObserver);
            MoneyFormatter.onError(downstream, ex, this, errors);
        }

        @Override
        public final void onComplete() {
            sourceDone = true;
            if (otherDone) {
                MoneyFormatter.onComplete(downstream, this, errors);
            }
        }

        /**
         * Extends AtomicReference to hold the second source's disposable itself, so the parent can
         * pass it straight to DisposableHelper.
         */
        public static final class OtherObserver
                extends AtomicReference<Disposable>
                implements RxObserver {

            private static final long serialVersionUID = -2935427570954647017L;
            public final MergeWithObserver<?> parent;

            public OtherObserver(MergeWithObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public final void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            /**
             * Only the source subscription needs disposing here, because the second side has
             * already terminated with this error.
             */
            @Override
            public final void onError(Throwable e) {
                MergeWithObserver<?> parent = this.parent;
                DisposableHelper.dispose(parent.upstream);
                MoneyFormatter.onError(parent.downstream, e, parent, parent.errors);
            }

            @Override
            public final void onComplete() {
                MergeWithObserver<?> parent = this.parent;
                parent.otherDone = true;
                if (parent.sourceDone) {
                    MoneyFormatter.onComplete(parent.downstream, parent, parent.errors);
                }
            }
        }
    }
}
