package unnamed;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {
    /**
     * Main thread only; setValue bumps the version, so active observers receive this value.
     */
    public void updateValue(T t) {
        setValue(t);
    }
}
