// Stand-in for the Flutter text-input plugin: tracks which platform view holds text input.
package io.flutter.plugin.editing;

public class d {
    public int platformViewClient = -1;

    /** A platform view lost focus: it no longer holds text input. */
    public void b(int viewId) {
        if (platformViewClient == viewId) {
            platformViewClient = -1;
        }
    }
}
