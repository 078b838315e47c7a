package unnamed;

/**
 * Host of a list whose rows start a drag on long press.
 */
public interface LongClickHandler<T> {
}
