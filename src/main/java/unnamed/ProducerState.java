/*
 * Carries only a name; with no equals override, two states with equal names stay distinct.
 */
package unnamed;

/**
 * A named marker state of a queue producer; states are told apart by identity.
 */
public final class ProducerState {
    public final String name;

    public ProducerState(String name) {
        this.name = name;
    }
}
