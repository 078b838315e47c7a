/*
 * Abstract data source for a container that creates, matches and removes item objects by position.
 * Its lifecycle hooks are empty for subclasses to override, and observers can register on
 * dataSetObservable to hear about data changes.
 */
package unnamed;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDataAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public void onStart() {

    }

    public void onReset() {

    }

    public void onFinish() {
    }

    public void onUpdate(ViewGroup container) {

    }

    public abstract int getCount();

    public abstract Object createItem(ViewGroup container, int position);

    /**
     * Tells whether a view belongs to an object previously returned by createItem.
     */
    public abstract boolean isViewForItem(View view, Object object);

    public void onSelect(Object object) {

    }

    public abstract void removeItem(ViewGroup container, Object object);
}
