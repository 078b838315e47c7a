/*
 * Builds a key for a map layer from an index and an id array, and sorts the layer into a type by
 * matching its name, or the fallback when the name is empty, against six fixed layer names.
 */
package unnamed;

import android.text.TextUtils;

public final class MapLayerKey {
    public final int index;
    public final int[] ids;
    public final String name;
    public final String fallbackName;
    public final int key;
    public int layerType;

    public MapLayerKey(int index, int[] ids, String name, String fallbackName) {
        this.index = index;
        this.ids = ids;
        this.name = name;
        this.fallbackName = fallbackName;
        // -1000 stays when the name matches none of the known layers
        this.layerType = -1000;
        String nameLower = TextUtils.isEmpty(name) ? fallbackName : name;
        // Matching is exact and case-sensitive; a null fallback matches nothing and leaves -1000.
        if ("regions".equals(nameLower)) {
            this.layerType = 1001;
        } else if ("water".equals(nameLower)) {
            this.layerType = 1002;
        } else if ("buildings".equals(nameLower)) {
            this.layerType = 1003;
        } else if ("roads".equals(nameLower)) {
            this.layerType = 1004;
        } else if ("labels".equals(nameLower)) {
            this.layerType = 1005;
        } else if ("borders".equals(nameLower)) {
            this.layerType = 1006;
        }

        // Arrays hash by identity, so two arrays with equal ids give different keys; index 2 adds
        // 2000 before the hash, and overflow wraps silently.
        this.key = index * 1000 + ids.hashCode();
    }
}
