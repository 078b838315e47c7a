/*
 * Serves two roles, depending on which constructor is used, and reuses the Object-typed fields for
 * both. The first constructor makes it a view binding, with a ConstraintLayout root, a ViewHelper
 * and a TextView. The no-argument constructor makes it a style store backed by a
 * ConcurrentHashMap.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.autonavi.base.ae.gmap.style.StyleItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StyleItemStore implements RootViewProvider {
    public final Object styleItems;

    public final ViewHelper source;

    public Object styleArray;

    public StyleItemStore(ConstraintLayout constraintLayout, ViewHelper viewHelper, TextView textView) {
        this.styleItems = constraintLayout;
        this.source = viewHelper;
        this.styleArray = textView;
    }

    public StyleItemStore() {
        this.styleItems = new ConcurrentHashMap();
        this.source = null;
    }

    /**
     * This requires the no-argument constructor, since styleItems must be a Map for the cast. The
     * valid StyleItems are copied into a new array. When the map is empty, or none of its items is
     * valid, styleArray keeps its previous value.
     */
    public final void collectValidStyles() {
        Map map = (Map) this.styleItems;
        if (map != null && map.size() != 0) {
            ArrayList validItems = new ArrayList();
            for (StyleItem styleItem : (Collection<StyleItem>) map.values()) {
                if (styleItem.isValid()) {
                    validItems.add(styleItem);
                }
            }
            int size = validItems.size();
            if (size > 0) {
                this.styleArray = validItems.toArray(new StyleItem[size]);
            }
        }
    }

    @Override
    public final View getRoot() {
        // This requires the binding constructor; with the map-backed constructor, this cast throws
        // ClassCastException.
        return (ConstraintLayout) this.styleItems;
    }
}
