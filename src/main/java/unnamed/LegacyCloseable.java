/*
 * Declares a single no-argument close operation without checked exceptions, marked deprecated.
 */
package unnamed;

@Deprecated
public interface LegacyCloseable {
    void close();
}
