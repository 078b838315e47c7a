/*
 * Minimal queue contract: offer reports acceptance, poll may throw, plus isEmpty and clear.
 */
package unnamed;

public interface TaskQueue<T> {
    T poll() throws Exception;

    boolean offer(T task);

    boolean isEmpty();

    void clear();
}
