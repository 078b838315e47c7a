/*
 * Holds one static object for code to synchronize on as a shared monitor.
 */
package unnamed;

public final class SharedLock {

  public static final Object lock = new Object();

}
