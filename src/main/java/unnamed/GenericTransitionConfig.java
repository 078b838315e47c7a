package unnamed;

/**
 * The transition options used for any resource type with no options of its own.
 */
public final class GenericTransitionConfig<T> extends TransitionConfig<GenericTransitionConfig<T>, T> {
}
