package unnamed;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {
    /**
     * Main thread only; bumping mVersion makes active observers receive this value.
     */
    public void updateValue(DataEvent t) {
        LiveData.assertMainThread("setValue");
        this.mVersion++;
        this.mData = t;
        dispatchingValue(null);
    }
}
