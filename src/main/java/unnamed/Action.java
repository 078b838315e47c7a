/*
 * A no-argument task whose run may throw any exception.
 */
package unnamed;

public interface Action {
    void run() throws Exception;
}
