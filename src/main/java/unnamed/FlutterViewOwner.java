/*
 * Just holds the bridge reference, which is null until assigned.
 */
package unnamed;

/**
 * Hands accessibility events of platform views to the Flutter accessibility bridge, once there is
 * one.
 */
public final class FlutterViewOwner {
    public io.flutter.view.AccessibilityBridge accessibilityBridge;
}
