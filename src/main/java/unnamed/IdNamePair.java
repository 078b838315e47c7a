/*
 * Holds two observable values side by side, one with a Long id and one with a String name.
 */
package unnamed;

public final class IdNamePair {
    public final ObservableValue<Long> ids;
    public final ObservableValue<String> names;

    public IdNamePair(ObservableValue<Long> ids, ObservableValue<String> names) {
        this.ids = ids;
        this.names = names;
    }
}
