/*
 * Wraps a lifecycle owner together with its view model store. The owner must also implement
 * ViewModelStoreProvider, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelStoreHelper {
    public static ViewModelStoreHandle create(LifecycleOwner owner) {
        return new ViewModelStoreHandle(owner, ((ViewModelStoreProvider) owner).getViewModelStore());
    }
}
