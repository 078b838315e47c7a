/*
 * Moves the subscription to the source into a task that the scheduler runs, so upstream work
 * starts on the scheduler's thread. Signals pass through unchanged, on whatever thread the source
 * emits them.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source on the given scheduler.
 */
public final class ObservableSubscribeOn<T> extends AbstractObservable2<T, T> {
    public final Scheduler scheduler;

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
        // The downstream gets the parent before the task is scheduled, so it can dispose at once.
        observer.onSubscribe(parent);
        // The task's handle is kept in the parent itself, which is an AtomicReference, so
        // disposing the parent also disposes the scheduled task.
        DisposableHelper.setOnce(parent, scheduler.scheduleDirect(() -> source.subscribe(parent)));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
        private static final long serialVersionUID = 8094547886072529208L;
        public final Observer2<? super T> downstream;
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();

        public SubscribeOnObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposes both the source subscription held in upstream and the scheduled task held
            // by this.
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(this);
        }
    }
}
