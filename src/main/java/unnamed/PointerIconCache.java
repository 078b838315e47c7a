/*
 * A ready-built lookup from the cursor names Flutter sends to Android PointerIcon type constants,
 * filled once in the constructor.
 */
package unnamed;

import android.view.PointerIcon;

import java.util.HashMap;

/**
 * Flutter cursor names and the Android system pointer icon each one maps to.
 */
public final class PointerIconCache extends HashMap<String, Integer> {
    /**
     * Names not listed here return null from get, so a lookup can miss; the PointerIcon type
     * constants need API 24 or later.
     */
    public PointerIconCache() {
        put("basic", PointerIcon.TYPE_ARROW);
        put("click", PointerIcon.TYPE_HAND);
        put("text", PointerIcon.TYPE_TEXT);
        put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
        put("precise", PointerIcon.TYPE_CROSSHAIR);
        put("help", PointerIcon.TYPE_HELP);
        put("wait", PointerIcon.TYPE_WAIT);
        put("forbidden", PointerIcon.TYPE_NO_DROP);
        put("grab", PointerIcon.TYPE_GRAB);
        put("grabbing", PointerIcon.TYPE_GRABBING);
        put("move", PointerIcon.TYPE_ALL_SCROLL);
        put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
        put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
        // TYPE_NULL is an icon with no bitmap, so none makes the pointer disappear.
        put("none", PointerIcon.TYPE_NULL);
    }
}
