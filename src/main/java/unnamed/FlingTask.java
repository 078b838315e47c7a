/*
 * Timer task that animates a wheel fling. Each run moves the wheel's totalScrollY by a step
 * derived from the velocity and moves the velocity 20 toward zero. It sends handler message 1000
 * after each step. Once speed is 20 or less, it cancels the scheduled task and sends 2000 instead.
 */
package unnamed;

import com.bg.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
   public final WheelView wheelView;
   public final float initialVelocity;
   public float velocity;

   public FlingTask(WheelView wheelView, float initialVelocity) {
      this.wheelView = wheelView;
      this.initialVelocity = initialVelocity;
      // 2.1474836E09 marks the velocity as not yet set, so the first run copies in the clamped
      // initial velocity.
      this.velocity = 2.1474836E09F;
   }

   @Override
   public final void run() {
      // The initial velocity is clamped to +/-2000 on the first run.
      if (this.velocity == 2.1474836E09F) {
         float initial = this.initialVelocity;
         if (Math.abs(initial) > 2000.0F) {
            if (initial > 0.0F) {
               this.velocity = 2000.0F;
            } else {
               this.velocity = -2000.0F;
            }
         } else {
            this.velocity = initial;
         }
      }

      float speed = Math.abs(this.velocity);
      WheelView wheel = this.wheelView;
      if (speed >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
         // The scheduled task is cancelled before the stop message is sent.
         wheel.cancelFuture();
         wheel.handler.sendEmptyMessage(2000);
         return;
      }

      // The step is velocity * 10 / 1000, truncated to int. For example, 2000 gives 20 and 25
      // gives 0.
      int offset = (int) (this.velocity * 10.0F / 1000.0F);
      float scrollY = wheel.totalScrollY;
      float step = offset;
      wheel.totalScrollY = scrollY - step;
      if (!wheel.isLoop) {
         float itemHeight = wheel.itemHeight;
         float top = -wheel.initPosition * itemHeight;
         float bottom = (wheel.getItemsCount() - 1 - wheel.initPosition) * itemHeight;
         float current = wheel.totalScrollY;
         double position = current;
         double margin = itemHeight * 0.25;
         // Within a quarter item of an end, that limit becomes the position before this step, so
         // the check below pins the wheel there.
         if (position - margin < top) {
            top = current + step;
         } else if (position + margin > bottom) {
            bottom = current + step;
         }

         // Bounce back when the scroll passes either end.
         if (current <= top) {
            this.velocity = 40.0F;
            wheel.totalScrollY = (int) top;
         } else if (current >= bottom) {
            wheel.totalScrollY = (int) bottom;
            this.velocity = -40.0F;
         }
      }

      float currentVelocity = this.velocity;
      // The velocity moves 20 toward zero per run. Starting from -2000, it reaches -20 after 99
      // runs, and the 100th run stops.
      if (currentVelocity < 0.0F) {
         this.velocity = currentVelocity + 20.0F;
      } else {
         this.velocity = currentVelocity - 20.0F;
      }

      wheel.handler.sendEmptyMessage(1000);
   }
}
