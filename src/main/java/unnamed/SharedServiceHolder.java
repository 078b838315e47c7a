/*
 * Static volatile slot for one SharedService, so a write on one thread is visible to reads on
 * other threads.
 */
package unnamed;

public final class SharedServiceHolder {
    public static volatile SharedService service;
}
