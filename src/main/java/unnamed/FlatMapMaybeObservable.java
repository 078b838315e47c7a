/*
 * Maps each upstream item to an inner single source, subscribes to it unless disposed, and
 * forwards success values in whatever order they arrive. FlatMapSubscriber counts unfinished
 * sources in active, starting at 1 for the upstream. Its own AtomicInteger value is a work
 * counter: whoever moves it from 0 emits directly. Callers that find it busy put values in a
 * lazily created queue and leave them to drain(). Errors gather in a ThrowableHolder; without
 * delayErrors the first one cancels the inners and ends the stream. With delayErrors, errors are
 * emitted only once active is 0 and the queue is empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps the onNext value of the source ObservableSource into inner sources, subscribes to them and
 * emits their onSuccess values, non-deterministically.
 *
 * @param <T> the source value type
 * @param <R> the result value type
 */
public final class FlatMapMaybeObservable<T, R> extends AbstractObservable2<T, R> {

    /**
     * Called once per upstream item; a null result or a thrown exception disposes upstream and is
     * routed to onError.
     */
    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    // 异常是否延迟处理, 如果为 true, 那么当遭遇 onError(..) 时, 不会立刻结算
    public final boolean delayErrors;

    public FlatMapMaybeObservable(ObservableSource<T> source,
    		Function<? super T, ? extends SingleSource<? extends R>> mapper,
    		boolean delayErrors) {
      	super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer2<? super R> actualObserver) {
        // Every subscription builds its own FlatMapSubscriber, so counters, queue and errors are
        // never shared between subscribers.
        source.subscribe(new FlatMapSubscriber<>(actualObserver, mapper, delayErrors));
    }
    
    /**
     * Maps the upstream's onNext into inner sources and forwards their success items
     * non-deterministically.
     *
     * @param <T> the upstream value type
     * @param <R> the result value type
     */
    public static final class FlatMapSubscriber<T, R> extends AtomicInteger
    implements Observer2<T>, Disposable {
        private static final long serialVersionUID = 8600231336733376951L;

        // 最终消费者
        public final Observer2<? super R> downstream;
        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;
        public final boolean delayErrors;
        /**
         * Disposables of inner observers still running; each inner deletes itself here on success,
         * error or completion.
         */
        public final CompositeDisposable inners;
        /**
         * Collects errors from upstream and inners; ExceptionHelper.terminate takes the collected
         * error out when the stream ends.
         */
        public final ThrowableHolder errors;
        /**
         * Sources not yet finished: 1 for upstream plus one per mapped item; drain completes the
         * downstream only when this is 0.
         */
        public final AtomicInteger active;
        /**
         * Stays null until a success value arrives while another thread holds the work counter.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        // 上游的订阅
        public Disposable upstream;

        /**
         * Set by dispose; drain checks it first, clears the queue and stops emitting.
         */
        public volatile boolean cancelled;

        public FlatMapSubscriber(Observer2<? super R> actualObserver,
        		Function<? super T, ? extends SingleSource<? extends R>> mapper,
        		boolean delayErrors) {
            this.downstream = actualObserver;
            this.mapper = mapper;
            this.delayErrors = delayErrors;

            this.inners = new CompositeDisposable();
            this.errors = new ThrowableHolder();
            // Starts at 1 to stand for the upstream, whose onComplete or onError later removes it.
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Only a Disposable accepted by validate is stored, and only then does the downstream
            // receive this subscriber as its Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(@NonNull Throwable t) {
        	// Releases the upstream's slot in active, so drain can finish once the inners are done
        	// too.
        	active.decrementAndGet();
            // An error the holder will not take goes to RxJavaPlugins.onError instead.
            if (ExceptionHelper.addThrowable(this.errors, t)) {
                // Without delayErrors the running inners are cancelled, and drain emits the error
                // ahead of any queued values.
                if (!this.delayErrors) {
                    this.inners.dispose();
                }
                // Only the caller that moves the work counter from 0 runs drain; the others just
                // raise it so the running loop makes another pass.
                if (getAndIncrement() == 0) {
                	drain();
                }
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
        	// Completion only drops the upstream's slot; the downstream completes once the inners
        	// still counted in active have finished.
        	active.decrementAndGet();

        	if (getAndIncrement() == 0) {
        		drain();
        	}
        }

        @Override
        public void onNext(@NonNull T t) {
        	SingleSource ms;

            try {
                Object o = this.mapper.apply(t);
                Preconditions.requireNonNull(o, "The mapper returned a null MaybeSource");
                ms = (SingleSource) o;
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other mapper failure disposes upstream and goes
                // through onError.
                AppUtils.rethrowFatal(ex);
                this.upstream.dispose();
                onError(ex);
                return;
            }
            
            // Counted before subscribing, because an inner that succeeds synchronously inside
            // subscribe decrements active right away. Counting afterwards could let active reach 0
            // too early.
            active.getAndIncrement();

            InnerObserver inner = new InnerObserver();
            // 未取消且成功加入 inners 时才订阅内部源
            if (!this.cancelled && this.inners.add(inner)) {
                ms.subscribe(inner);
            }
        }

        // 向下游发射队列中的结果以及终止事件
        public void drain() {
        	final Observer2<? super R> downstream = this.downstream;
        	final AtomicInteger active = this.active;
        	final AtomicReference<SpscLinkedArrayQueue<R>> queue = this.queue;

            // missed is the number of drain requests this pass covers; addAndGet(-missed) returns
            // how many arrived meanwhile. For example, drain starts with the counter at 1 and
            // another thread raises it to 2. On an empty poll addAndGet(-1) returns 1, so the loop
            // runs again; the next empty poll returns 0 and the loop exits.
            int missed = 1;
            for (;;) {
            	if (this.cancelled) {
                    SpscLinkedArrayQueue<R> q = this.queue.get();
                    if (q != null) { q.clear(); }
                    return;
                } if (!delayErrors && this.errors.get() != null) {
                    // 不延迟错误时, 立即清空队列并发射错误
                    Throwable ex = ExceptionHelper.terminate(errors);
                    SpscLinkedArrayQueue<R> q = queue.get();
                    if (q != null) { q.clear(); }
                    downstream.onError(ex);
                    return;
                }

                // active is read before polling: values are offered before their slot is released,
                // so if d is true, any last value is still found in the queue.
                boolean d = active.get() == 0;

                SpscLinkedArrayQueue<R> q = queue.get();
                Object o;

                if (q != null) {
                    o = q.poll();
                } else {
                    o = null;
                }

                boolean empty = o == null;

                // The stream ends only when no source is left and nothing was polled; with
                // delayErrors, this is where collected errors are finally emitted.
                if (d && empty) {
                    // 所有源都已结束且队列为空
                    Throwable ex = ExceptionHelper.terminate(errors);
                    if (ex != null) {
                    	downstream.onError(ex);
                    } else {
                    	downstream.onComplete();
                    }
                    return;
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }

                // The polled value is already removed from the queue; after emitting it, the loop
                // checks cancellation and errors again before the next poll.
                downstream.onNext((R) o);
            }
        }

        @Override
        public void dispose() {
            // cancelled is set first, so a drain running on another thread stops and clears the
            // queue.
            this.cancelled = true;
            this.upstream.dispose();
        	this.inners.dispose();
        }

        // 内部源的观察者
        public final class InnerObserver
        extends AtomicReference<Disposable>
        implements ResultObserver2<R>, Disposable {
            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // setOnce stores the inner subscription so that dispose can cancel it later.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(@NonNull R t) {
                FlatMapSubscriber<T, R> parent = FlatMapSubscriber.this;
                parent.inners.delete(this);

                // Fast path: if no one is emitting, the CAS claims the work counter and the value
                // goes straight downstream without touching the queue.
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                    parent.downstream.onNext(t);
                	// After emitting, this inner releases its slot; if it was the last source and
                	// nothing is queued, the stream ends here instead of in drain.
                	boolean d = parent.active.decrementAndGet() == 0;

                    SpscLinkedArrayQueue<R> q = parent.queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = ExceptionHelper.terminate(parent.errors);
                        if (ex != null) {
                            parent.downstream.onError(ex);
                        } else {
                            parent.downstream.onComplete();
                        }
                        return;
                    }
                    // If no drain request came in while the value was emitted, the counter goes
                    // back to 0 and the work is done; otherwise drain picks up what arrived.
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                	parent.drain();
                    return;
                }

                // 队列不存在时创建
                SpscLinkedArrayQueue<R> q;

                // Slow path: concurrent inners race to install one queue; a loser's new queue is
                // dropped and the installed one is used on the next pass.
                do {
                	q = parent.queue.get();
                    if (q != null) break;
                    q = new SpscLinkedArrayQueue<>(HttpRequest.bufferSize());
                } while (!parent.queue.compareAndSet(null, q));

                // The queue is single-producer but several inners may offer at once, so offers are
                // serialized on the queue object itself.
                synchronized (q) {
                	q.offer(t);
                }

                // The slot is released only after the offer, so a drain that sees active at 0
                // still finds this value.
                parent.active.decrementAndGet();
                
            	if (parent.getAndIncrement() != 0) {
            		return;
                }
                parent.drain();
            }

            @Override
            public void onError(@NonNull Throwable e) {
            	FlatMapSubscriber<T, R> parent = FlatMapSubscriber.this;

            	CompositeDisposable set = parent.inners;
            	set.delete(this);
	                
            	ThrowableHolder errors = parent.errors;
            	if (ExceptionHelper.addThrowable(errors, e)) {
                    // Without delayErrors an inner error also disposes upstream and cancels the
                    // other inners.
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                    	parent.inners.dispose();
                    }
                    parent.active.decrementAndGet();
                    if (parent.getAndIncrement() == 0) {
                        parent.drain();
                    }
                } else {
                    RxJavaPlugins.onError(e);
                }
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                FlatMapSubscriber<T, R> parent = FlatMapSubscriber.this;

                parent.inners.delete(this);

                // Completing without a value mirrors onSuccess: the fast path may end the stream
                // directly, while the other path releases its slot and asks for a drain.
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {

                    boolean d = parent.active.decrementAndGet() == 0;

                    SpscLinkedArrayQueue<R> q = parent.queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = ExceptionHelper.terminate(parent.errors);
                        if (ex != null) {
                            parent.downstream.onError(ex);
                        } else {
                        	parent.downstream.onComplete();
                        }
                        return;
                    }
                    // If drain requests arrived in the meantime, control falls through to drain
                    // below.
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                } else {
                	parent.active.decrementAndGet();
                    if (parent.getAndIncrement() != 0) {
                        return;
                    }
                }
            	parent.drain();
            }
        }
    }
}
