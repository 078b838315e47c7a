/*
 * Callbacks a generator uses to push values, an error or completion.
 */
package unnamed;

/**
 * The emitter a generator is handed.
 */
public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
