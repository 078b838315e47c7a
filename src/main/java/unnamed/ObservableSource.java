package unnamed;

/**
 * ReduceOperator subscribes its ReduceObserver through this method.
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given Observer to this ObservableSource instance.
     *
     * @param observer the Observer
     */
    void subscribe(Observer2<? super T> observer);
}
