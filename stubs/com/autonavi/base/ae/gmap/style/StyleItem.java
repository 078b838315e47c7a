// Stand-in for an AMap custom-style item: valid once it carries at least one style value.
package com.autonavi.base.ae.gmap.style;

import java.util.HashMap;

public class StyleItem {
    public final HashMap<String, Object> values = new HashMap<>();

    public boolean isValid() {
        return !values.isEmpty();
    }
}
