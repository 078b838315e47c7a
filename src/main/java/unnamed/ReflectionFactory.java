/*
 * Declares only the shared instance, which is created when the class is loaded.
 */
package unnamed;

/**
 * Gives the reflective view of a callable reference; without full reflection the reference itself
 * serves.
 */
public class ReflectionFactory {
    public static final ReflectionFactory factory = new ReflectionFactory();
}
