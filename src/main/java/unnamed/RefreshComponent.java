/*
 * A callback taking the kernel plus the previous and new pull states.
 */
package unnamed;

/**
 * Part of the refresh layout that follows its state changes.
 */
public interface RefreshComponent {
    void onStateChanged(RefreshKernel refreshKernel, PullState oldState, PullState newState);
}
