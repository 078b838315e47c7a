/*
 * Wraps a task so that it runs at background thread priority on whichever thread executes it.
 */
package unnamed;

import android.os.Process;

/**
 * 为每次执行的任务设置相同的线程优先级
 */
public final class PriorityRunnable implements Runnable {
    public final Runnable task;

    /**
     * @param r 具体的任务
     */
    public PriorityRunnable(Runnable r) {
        task = r;
    }

    // 开始执行
    @Override
    public final void run() {
        // Priority is not restored afterwards, so it stays lowered on that thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
