/*
 * Groups three nested interfaces; only TrimMemoryListener declares a method, taking an int level.
 */
package unnamed;

public interface MemoryAware
{
    public static interface TrimMemoryListener
    {

        public abstract void onTrimMemory(int level);
    }

    public static interface Marker
    {
    }

    public static interface Flag
    {
    }

}
