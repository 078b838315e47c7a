/*
 * Wraps a downstream GenericRequest so signals arriving from several threads reach it one at a
 * time and in order. The first caller to claim the emitting flag delivers directly, then drains
 * whatever other threads queued meanwhile; the others only append to a chunked queue under the
 * lock. done marks a terminal signal and turns later signals into no-ops, and late errors go to
 * the global RxJavaPlugins handler. Subscribing through this object forwards the observer to the
 * downstream.
 */
package unnamed;

public final class SerializedSubscriber<T> extends GenericRequest<T> implements Predicate2 {
    public final GenericRequest<T> downstream;
    /**
     * Volatile so the unlocked check at the top of each signal method sees a terminal state set by
     * another thread; the check is repeated under the lock.
     */
    public volatile boolean done;
    /**
     * Guarded by this object's lock; true while one thread is delivering to the downstream.
     */
    public boolean emitting;
    /**
     * Signals held back while another thread emits; null when nothing is pending.
     */
    public ChunkedList<Object> queue;

    public SerializedSubscriber(GenericRequest downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        this.downstream.subscribe(observer);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (this.done) {
            // A subscription arriving after a terminal signal is cancelled right away.
            disposable.dispose();
        } else {
            boolean alreadyDone;
            synchronized (this) {
                if (this.done) {
                    alreadyDone = true;
                } else {
                    alreadyDone = false;
                    if (this.emitting) {
                        ChunkedList<Object> chunkedList = this.queue;
                        if (chunkedList == null) {
                            chunkedList = new ChunkedList<>();
                            this.queue = chunkedList;
                        }
                        // Queued as a wrapper so the drain can tell a subscription apart from a
                        // plain item.
                        NotificationLite.DisposableNotification disposableNotification = new NotificationLite.DisposableNotification(disposable);
                        chunkedList.add(disposableNotification);
                        return;
                    }
                    this.emitting = true;
                }
            }
            if (alreadyDone) {
                disposable.dispose();
            } else {
                this.downstream.onSubscribe(disposable);
                drainLoop();
            }
        }
    }

    @Override
    public final void onNext(T t) {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                if (this.emitting) {
                    ChunkedList<Object> chunkedList = this.queue;
                    if (chunkedList == null) {
                        chunkedList = new ChunkedList<>();
                        this.queue = chunkedList;
                    }
                    // Items are queued as they are; only subscriptions and terminal signals are
                    // wrapped.
                    chunkedList.add(t);
                    return;
                }
                this.emitting = true;
            }
            // Delivered outside the lock; drainLoop then hands over anything queued during the
            // call.
            this.downstream.onNext(t);
            drainLoop();
        }
    }

    @Override
    public final void onError(Throwable exception) {
        boolean deliver = true;
        if (this.done) {
            // A second terminal signal is not delivered downstream; it goes to the global error
            // handler.
            RxJavaPlugins.onError(exception);
        } else {
            synchronized (this) {
                if (this.done) {
                    deliver = false;
                } else {
                    this.done = true;
                    if (this.emitting) {
                        ChunkedList<Object> chunkedList = this.queue;
                        if (chunkedList == null) {
                            chunkedList = new ChunkedList<>();
                            this.queue = chunkedList;
                        }
                        NotificationLite.ErrorNotification errorNotification = new NotificationLite.ErrorNotification(exception);
                        // the error takes the first slot of the queue
                        chunkedList.head[0] = errorNotification;
                        return;
                    }
                    this.emitting = true;
                }
            }
            if (deliver) {
                this.downstream.onError(exception);
            } else {
                // Reached when another thread set done between the unlocked and the locked check.
                RxJavaPlugins.onError(exception);
            }
        }
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                this.done = true;
                if (this.emitting) {
                    ChunkedList<Object> chunkedList = this.queue;
                    if (chunkedList == null) {
                        chunkedList = new ChunkedList<>();
                        this.queue = chunkedList;
                    }
                    chunkedList.add(NotificationLite.COMPLETE);
                    return;
                }
                this.emitting = true;
            }
            // No drain follows; emitting stays true, and since done is set, later signals return
            // before reaching the queue.
            this.downstream.onComplete();
        }
    }

    /**
     * Repeatedly takes the whole queue under the lock and replays it outside. emitting is cleared
     * in the same locked block that finds the queue empty, so a signal queued during replay is
     * always picked up by the next pass.
     */
    public final void drainLoop() {
        outer:
        while (true) {
            ChunkedList<Object> list;
            synchronized (this) {
                list = this.queue;
                if (list == null) {
                    this.emitting = false;
                    return;
                }
                // Detaching the list lets other threads start a new queue while this one is
                // replayed.
                this.queue = null;
            }

            // each chunk holds four items, its fifth slot links to the next chunk
            Object[] objArr = list.head;
            while (objArr != null) {
                for (int i = 0; i < 4; i++) {
                    Object obj = objArr[i];
                    // A null slot marks the end of the filled part of the last chunk.
                    if (obj == null) {
                        break;
                    } else if (test(obj)) {
                        // When test returns true, the rest of this list is skipped and the loop
                        // goes back for a new queue.
                        continue outer;
                    }
                }
                objArr = (Object[]) objArr[4];
            }
        }
    }

    @Override
    public final boolean test(Object o) {
        // Hands the queued object and the downstream to NotificationLite.accept, which delivers
        // it; the returned flag ends replay of the current list.
        return NotificationLite.accept(downstream, o);
    }
}
