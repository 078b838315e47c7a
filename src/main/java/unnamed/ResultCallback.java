/*
 * Single-method callback that receives an RxObserver when a result arrives.
 */
package unnamed;

public interface ResultCallback {
    void onResult(RxObserver rxObserver);
}
