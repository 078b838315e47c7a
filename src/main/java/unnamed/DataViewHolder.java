/*
 * Pairs a root view with a data object and looks values up by key in that data, which may be a Map
 * or a JSONObject.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;

import org.json.JSONObject;

public final class DataViewHolder implements RootViewProvider {
    public final Object root;
    public final Object data;

    public DataViewHolder(Object root, Object data) {
        this.root = root;
        this.data = data;
    }

    /**
     * Null data gives null, and a missing key gives null from both Map.get and JSONObject.opt; any
     * other data type throws ClassCastException.
     */
    public final Object getValue(String key) {
        if (this.data == null) {
            return null;
        } else if (this.data instanceof Map) {
            return ((Map) this.data).get(key);
        } else if (this.data instanceof JSONObject) {
            return ((JSONObject) this.data).opt(key);
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public final View getRoot() {
        // root must be a ConstraintLayout, or this cast throws.
        return ((ConstraintLayout) this.root);
    }
}
