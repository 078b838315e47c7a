package unnamed;

/**
 * Callback invoked with the finished task.
 */
public interface ResultCallback3 {

    void onResult(BaseTask handle);
}
