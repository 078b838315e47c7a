/*
 * Holds the /proc/self/fd directory, a shared volatile instance slot, an enabled flag defaulting
 * to true and a counter.
 */
package unnamed;

import java.io.File;

final public class FileDescriptorState {
    
    public static final File PROC_FD_DIR = new File("/proc/self/fd");

    public static volatile FileDescriptorState instance;
    
    public volatile boolean enabled = true;

    public volatile int refCount;
}
