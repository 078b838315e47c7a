/*
 * Runs a task once and lets it be disposed from any thread without locks, using three atomic
 * slots: 0 holds the parent container, 1 the scheduled Future or a terminal marker, and 2 the
 * thread running the task. The scheduler calls setFuture after submitting, run or call executes
 * the task, and dispose may race with either; compare-and-set on each slot decides which side
 * wins. Whichever of run and dispose first swaps slot 0 away from the parent removes this instance
 * from that container.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Wraps a Runnable, implements Disposable and keeps track of the parent container,
 * the {@link Future} of the scheduled task and the {@link Thread} the runnable is executing on.
 */
public final class DisposableRunnableFuture extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
  private static final long serialVersionUID = -6120223772001106981L;

    /**
     * Markers compared by identity: DONE ends both slots, FINISHED ends slot 0 after dispose, and
     * the two cancel markers end slot 1 and record whether interruption was allowed.
     */
    public static final Object FINISHED = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object CANCEL_INTERRUPT = new Object();
    public static final Object DONE = new Object();

    public final Runnable runnable;

    public DisposableRunnableFuture(Runnable runnable, DisposableContainer parent) {
        super(3); // 索引0, 1, 2
        this.runnable = runnable;
        lazySet(0, parent); // 设置索引0的parent
    }

    /**
     * If dispose already ran, the marker it left tells how to cancel a Future that arrived late;
     * if the task already finished, the Future is dropped. Otherwise the CAS is retried until the
     * Future is stored.
     */
    public void setFuture(Future<?> future) {
        for (;;) {
            Object state = get(1); // 状态
            if (state == DONE) {
                return;
            } else
            if (state == CANCELLED) {
                future.cancel(false);
                return;
            } else
            if (state == CANCEL_INTERRUPT) {
                future.cancel(true);
                return;
            } else {
                if (compareAndSet(1, state, future)) {
                    return;
                }
            }
        }

    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        Object o;
        // 第一次CAS，从索引1拿到Future后取消task并替换为CANCELLED或CANCEL_INTERRUPT
        for (;;) {
            o = get(1);
            if (o == DONE || o == CANCELLED || o == CANCEL_INTERRUPT) {
                break;
            }

            // 不在执行该任务的线程上时才允许中断
            boolean mayInterruptIfRunning = get(2) != Thread.currentThread();

            // 替换新的值
            Object d = mayInterruptIfRunning ? CANCEL_INTERRUPT : CANCELLED;
            if (compareAndSet(1, o, d)) {
                if (o != null) {
                    ((Future<?>)o).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }

        // 第二次CAS，从索引0拿到parent后替换为FINISHED
        for (;;) {
            o = get(0);
            // 如果已经是DONE、FINISHED、或获取到的索引0值为null，则已经结束
            if (o == DONE || o == FINISHED || o == null) {
                return;
            }
            if (compareAndSet(0, o, FINISHED)) {
                break;
            }
        }
        // 从parent中清除本实例(删除该任务)
        ((DisposableContainer)o).delete(this);
    }

    @Override
    public void run() {
        lazySet(2, Thread.currentThread());
        try {
            runnable.run();
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
        } finally {
            lazySet(2, null);

            // 第一次CAS
            Object o = get(0);
            // Only the side that actually swaps the parent out deletes from it, so when a
            // concurrent dispose has already set FINISHED, the delete is left to dispose.
            if (o != FINISHED && compareAndSet(0, o, DONE) && o != null) {
                ((DisposableContainer)o).delete(this);
            }

            // 第二次CAS
            for (;;) {
                Object state = get(1);
                // Cancel markers are kept so that a Future arriving later through setFuture is
                // still cancelled.
                if (state == CANCELLED || state == CANCEL_INTERRUPT) {
                    break;
                }
                if (compareAndSet(1, state, DONE)) {
                    break;
                }
            }
        }
    }
}
