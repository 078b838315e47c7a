/*
 * Called with each scale step and the focus point of a pinch.
 */
package unnamed;

/**
 * Receives the pinch gestures of a zoomable image.
 */
public interface GestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);
}
