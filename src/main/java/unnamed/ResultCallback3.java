package unnamed;

/**
 * Callback invoked with the TaskHandle of the finished task.
 */
public interface ResultCallback3 {

    void onResult(TaskHandle handle);
}
