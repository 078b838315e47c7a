package unnamed;

/**
 * onFinished takes no data, and onResult gets the chosen range and its kind.
 */
public interface ViewCallback2 {
    void onFinished();
    void onResult(DateRange2 dateRange2, DateRange dateRange);
}
