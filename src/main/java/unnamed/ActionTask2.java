/*
 * A single no-argument callback; the implementer learns only that input finished, not what was
 * typed.
 */
package unnamed;

/**
 * Told when a code or password input is complete (six characters typed).
 */
public interface ActionTask2 {
    void onComplete();
}
