/*
 * Turns stream events into items on a queue for a consumer to take. Values go in unchanged, an
 * error goes in as an ErrorNotification and completion goes in as NotificationLite.COMPLETE. The
 * upstream Disposable is stored in this AtomicReference through DisposableHelper.setOnce. A
 * dispose that DisposableHelper reports as successful puts DISPOSED_SENTINEL on the queue so a
 * waiting reader can stop.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {

    private static final long serialVersionUID = -4875965440900746268L;

    public static final Object DISPOSED_SENTINEL = new Object();

    /** The holding queue for incoming items. */
    public final Queue<Object> queue;

    public QueueSubscriber(LinkedBlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T t) {
        queue.offer(t);
    }

    @Override
    public void onError(Throwable e) {
        queue.offer(new NotificationLite.ErrorNotification(e));
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.COMPLETE);
    }

    @Override
    public void dispose() {
        if (DisposableHelper.dispose(this)) {
            queue.offer(DISPOSED_SENTINEL);
        }
    }
}
