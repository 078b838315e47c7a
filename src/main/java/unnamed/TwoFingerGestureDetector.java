/*
 * Base for two-pointer gesture detectors. Each touch update records how far each of two pointers
 * moved since the previous event, but only when both events carry exactly two pointers; otherwise
 * the deltas keep their last values. isEdgeTouch reports whether either pointer lies within the
 * system edge slop of the view's edges, or of the screen's edges when the view size is unknown.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TwoFingerGestureDetector extends BaseGestureDetector {
  /**
   * Scaled edge slop in pixels from ViewConfiguration, read once at construction.
   */
  public final float edgeSlop;
  public float secondDeltaY;
  public float secondDeltaX;
  public float firstDeltaX;
  public float firstDeltaY;
  public float maxX;
  public float maxY;

  public TwoFingerGestureDetector(Context context) {
    super(context);
    this.firstDeltaX = 0.0f;
    this.firstDeltaY = 0.0f;
    this.secondDeltaX = 0.0f;
    this.secondDeltaY = 0.0f;
    this.edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
  }

  @Override
  public void updateTouchPoints(MotionEvent motionEvent) {
    super.updateTouchPoints(motionEvent);
    MotionEvent previousEvent = this.previousEvent;
    int i = previousEvent.getPointerCount();
    int currentPointerCount = motionEvent.getPointerCount();
    // Skipping the update when a finger is added or lifted keeps pointer indices 0 and 1 matched
    // between the two events.
    if (currentPointerCount == 2 && currentPointerCount == i) {
      float previousFirstX = previousEvent.getX(0);
      float firstY = previousEvent.getY(0);
      float secondX = previousEvent.getX(1);
      float secondY = previousEvent.getY(1);
      float currentFirstX = motionEvent.getX(0);
      float currentFirstY = motionEvent.getY(0);
      float currentSecondX = motionEvent.getX(1);
      float currentSecondY = motionEvent.getY(1);
      // The first pointer moving from x 100 to x 112 gives firstDeltaX 12.
      this.firstDeltaX = currentFirstX - previousFirstX;
      this.firstDeltaY = currentFirstY - firstY;
      this.secondDeltaX = currentSecondX - secondX;
      this.secondDeltaY = currentSecondY - secondY;
    }
  }

  /**
   * Returns whether the first or the second pointer lies within the edge slop of the bounds.
   */
  public final boolean isEdgeTouch(int width, int height, MotionEvent motionEvent) {
    float secondX;
    float secondY;
    float edgeSlop = this.edgeSlop;
    int viewWidth = this.viewWidth;
    // Falls back to the display size when either view dimension is 0; a width of 1080 with slop 24
    // gives maxX 1056.
    if (viewWidth == 0 || this.viewHeight == 0) {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      this.maxX = ((float) displayMetrics.widthPixels) - edgeSlop;
      this.maxY = ((float) displayMetrics.heightPixels) - edgeSlop;
    } else {
      this.maxX = ((float) viewWidth) - edgeSlop;
      this.maxY = ((float) this.viewHeight) - edgeSlop;
    }
    float maxX = this.maxX;
    float maxY = this.maxY;
    float rawX = motionEvent.getRawX();
    float rawY = motionEvent.getRawY();
    // Raw coordinates are screen-based. This offset, shifted by width and height, moves the second
    // pointer's view coordinates into the same space.
    float offsetX = (motionEvent.getRawX() + ((float) width)) - motionEvent.getX();
    // With one pointer the second position is 0, which is below any positive slop, so
    // secondOutside is true and the method returns true.
    if (1 < motionEvent.getPointerCount()) {
      secondX = motionEvent.getX(1) + offsetX;
    } else {
      secondX = 0.0f;
    }
    float offsetY = (motionEvent.getRawY() + ((float) height)) - motionEvent.getY();
    if (1 < motionEvent.getPointerCount()) {
      secondY = motionEvent.getY(1) + offsetY;
    } else {
      secondY = 0.0f;
    }
    // The first pointer is tested in raw screen coordinates; being outside means lying within the
    // slop of an edge.
    boolean firstOutside = rawX < edgeSlop || rawY < edgeSlop || rawX > maxX || rawY > maxY;
    boolean secondOutside =
        secondX < edgeSlop || secondY < edgeSlop || secondX > maxX || secondY > maxY;
    // The three returns together give firstOutside or secondOutside.
    if (firstOutside && secondOutside) {
      return true;
    }
    if (firstOutside) {
      return true;
    }
    return secondOutside;
  }
}
