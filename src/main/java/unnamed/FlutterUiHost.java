/*
 * Callback interface with one method, called once the Flutter UI appears.
 */
package unnamed;

/**
 * Host of a Flutter view, told once the Flutter UI is on screen.
 */
public interface FlutterUiHost {
    void onFlutterUiShown();
}
