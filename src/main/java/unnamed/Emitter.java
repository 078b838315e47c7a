package unnamed;

/**
 * The emitter a generator is handed; its implementations declare no signal methods.
 */
public interface Emitter<T> {
}
