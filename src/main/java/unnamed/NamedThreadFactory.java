/*
 * Makes daemon threads named after a prefix plus a counter held in the factory's own AtomicLong,
 * so numbering is thread-safe and starts at 1: the prefix "io" yields io-1, io-2 and so on. Every
 * thread gets the configured priority, and the wrap flag picks the NamedThread subclass over a
 * plain Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;
    public final String  namePrefix;
    public final int     priority;
    public final boolean wrapThreads;

    public NamedThreadFactory(String str) {
        // Defaults to priority 5, the normal thread priority, and to plain Thread instances.
        this(5, str, false);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String str = namePrefix + '-' + incrementAndGet();
        Thread thread;
        if (wrapThreads) {
            thread = new NamedThread(runnable, str);
        } else {
            thread = new Thread(runnable, str);
        }
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return CalendarUtils.concat(new StringBuilder("RxThreadFactory["), namePrefix, "]");
    }

    public static final class NamedThread extends Thread {
        public NamedThread(Runnable runnable, String str) {
            super(runnable, str);
        }
    }

    public NamedThreadFactory(int threadPriority, String prefix, boolean wrap) {
        this.namePrefix = prefix;
        this.priority = threadPriority;
        this.wrapThreads = wrap;
    }
}
