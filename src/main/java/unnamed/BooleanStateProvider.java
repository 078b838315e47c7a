/*
 * Generic interface reporting two boolean states: enabled and visible.
 */
package unnamed;

public interface BooleanStateProvider<R> {

    boolean isEnabled();

    boolean isVisible();
}
