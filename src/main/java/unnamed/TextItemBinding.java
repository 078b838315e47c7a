/*
 * Holds one of two shapes in the untyped view and data fields. Type 1 is a layout root with a text
 * view, and type 0 is a tag string with an EventData. getRoot casts view to ConstraintLayout,
 * which holds for type 1, and toString prints "tag : event" only for type 0.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextItemBinding implements RootViewProvider {
    public int type;
    public final Object view;
    public final Object data;

    public TextItemBinding(String tag) {
        this(new Object(), tag);
    }

    @Override
    public final View getRoot() {
        return (ConstraintLayout) view;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return (String) data + " : " + ((EventData) view);
            default:
                return super.toString();
        }
    }

    public TextItemBinding(Object data, String tag) {
        // Wraps data in an EventData and keeps tag as the data string, so both one- and
        // two-argument paths end as type 0.
        this(tag, new EventData(data));
    }

    public TextItemBinding(ConstraintLayout view, TextView data) {
        this.type = 1;
        this.view = view;
        this.data = data;
    }

    public TextItemBinding(String data, EventData eventData) {
        this.type = 0;
        this.data = data;
        this.view = eventData;
    }

}
