/*
 * Runs the wrapped task and swallows any throwable it raises.
 */
package unnamed;

/**
 * 防止闪退的任务，当出现异常是忽略此任务
 */
public final class SafeRunnable implements Runnable {
    public Runnable task;
    public final long delayMillis;

    public SafeRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (null != task) {
                task.run();
                // Cleared only after a normal return, so a task that threw stays set and runs
                // again on the next call.
                task = null;
            }
        } catch (Throwable e) {
            // NoClassDefFoundError is swallowed silently; any other throwable has its stack trace
            // printed.
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
