package unnamed;

/**
 * Transition options of a request for one resource type; requests here show results without a
 * transition.
 */
public abstract class TransitionConfig<CHILD extends TransitionConfig<CHILD, T>, T> {
}
