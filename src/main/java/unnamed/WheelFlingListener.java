/*
 * Turns a vertical fling into a repeating scroll task on the wheel; the horizontal velocity is
 * ignored.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bg.pickerview.lib.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
  public final WheelView wheelView;

  public WheelFlingListener(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
    WheelView view = this.wheelView;
    // Cancels any running wheel task first, so only one task drives the wheel at a time.
    view.cancelFuture();
    // Runs FlingTask immediately and then every 5 ms. The future is stored on the view so a later
    // cancelFuture can stop it, and returning true consumes the fling.
    view.future = view.executor.scheduleWithFixedDelay(new FlingTask(view, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
    return true;
  }
}
