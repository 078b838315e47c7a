/*
 * Callbacks through which an InnerObserver reports to its parent. drain() asks the parent to pull
 * from the inner queues.
 */
package unnamed;

/**
 * The parent an InnerObserver reports its values and terminal signals to.
 */
public interface InnerObserverSupport<T> {
    void innerNext(InnerObserver<T> inner, T value);

    void innerError(InnerObserver<T> inner, Throwable e);

    void innerComplete(InnerObserver<T> inner);

    void drain();
}
