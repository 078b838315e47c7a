package unnamed;

/**
 * onFinished takes no data, and onResult gets a start and an end.
 */
public interface ViewCallback2 {
    void onFinished();
    void onResult(DateRange2 startTime, DateRange endTime);
}
