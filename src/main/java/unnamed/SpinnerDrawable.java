/*
 * Draws an animated circular progress ring: an arc, an optional arrow head at its leading end and
 * a background circle, with geometry, paints and animation state held in one RingState. A
 * ValueAnimator runs from 0 to 1 over and over, and its listeners are bound to this drawable and
 * its RingState; applyTransformation turns a fraction into the ring's trims and rotation plus the
 * drawable's own rotation, and draw turns those into angles. start copies the live trims and
 * rotation into the *Start fields, then runs either a 666 ms finishing pass or fresh 1332 ms
 * cycles, while stop cancels the animator and zeroes everything.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {
   public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
   public static final FastOutSlowInInterpolator ANIMATION_INTERPOLATOR = new FastOutSlowInInterpolator();
   /**
    * A one-entry palette, so the blend target (colorIndex + 1) % 1 is the same entry and the ring
    * color never changes.
    */
   public static final int[] COLORS = new int[]{-16777216};
   public final Resources resources;
   public ValueAnimator animator;
   /**
    * Set by start when the arc still has length; applyTransformation reads this field, not its own
    * parameter of the same name, to choose the collapse branch.
    */
   public boolean finishing;
   /**
    * Whole-drawable rotation in degrees, applied in draw around the bounds' center on top of the
    * arc's own angles.
    */
   public float rotation;
   public float initialRotation;
   public final SpinnerDrawable.RingState ring;

   public SpinnerDrawable(Context context) {
      this.resources = context.getResources();
      this.ring = new SpinnerDrawable.RingState();
      SpinnerDrawable.RingState ringState = this.ring;
      ringState.colors = COLORS;
      // colors has to be assigned first, since setColorIndex reads colors[index] and the array
      // starts out null.
      ringState.setColorIndex(0);
      ringState.strokeWidth = 2.5F;
      ringState.arcPaint.setStrokeWidth(2.5F);
      this.invalidateSelf();
      ValueAnimator anim = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
      anim.addUpdateListener(new ProgressAnimatorListener(this, ringState));
      anim.setRepeatCount(ValueAnimator.INFINITE);
      anim.setRepeatMode(ValueAnimator.RESTART);
      anim.setInterpolator(LINEAR_INTERPOLATOR);
      anim.addListener(new RingAnimatorListener(this, ringState));
      this.animator = anim;
   }

   // Blends towards the next color during the last quarter of the cycle.
   public static void updateRingColor(float interpolatedTime, SpinnerDrawable.RingState ring) {
      int currentAlpha;
      int nextBlue;
      int nextGreen;
      int nextRed;
      if (interpolatedTime > 0.75F) {
         // Maps 0.75..1 onto 0..1, e.g. 0.875 becomes 0.5.
         interpolatedTime = (interpolatedTime - 0.75F) / 0.25F;
         int currentColor = ring.colors[ring.colorIndex];
         int nextColor = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
         int currentBlue = currentColor & 255;
         int currentGreen = currentColor >> 8 & 255;
         int currentRed = currentColor >> 16 & 255;
         currentAlpha = currentColor >> 24 & 255;
         nextBlue = nextColor & 255;
         nextGreen = nextColor >> 8 & 255;
         nextRed = nextColor >> 16 & 255;
         int nextAlpha = nextColor >> 24 & 255;
         // + binds tighter than <<, so each channel is blended before it is shifted into place and
         // the ORs join the four channels; e.g. red going from 0 to 200 at 0.5 gives 100 in bits
         // 16 to 23.
         ring.currentColor = currentBlue + (int)((nextBlue - currentBlue) * interpolatedTime) | currentAlpha + (int)((nextAlpha - currentAlpha) * interpolatedTime) << 24 | currentRed + (int)((nextRed - currentRed) * interpolatedTime) << 16 | currentGreen + (int)((nextGreen - currentGreen) * interpolatedTime) << 8;
      } else {
         ring.currentColor = ring.colors[ring.colorIndex];
      }
   }

   /**
    * The finishing parameter matters only when this.finishing is false: at exactly 1.0 with it
    * false, nothing changes and the last frame's values stay.
    */
   public final void applyTransformation(float interpolatedTime, SpinnerDrawable.RingState ring, boolean finishing) {
      if (this.finishing) {
         updateRingColor(interpolatedTime, ring);
         // Rotates toward the next whole number above rotationStart / 0.8, e.g. 0.5 gives
         // floor(0.625) + 1 = 1, while startTrim slides linearly to 0.01 short of the fixed
         // endTrim, collapsing the arc.
         float targetRotation = (float)(Math.floor((double)(ring.rotationStart / 0.8F)) + 1.0D);
         float startingStartTrim = ring.startTrimStart;
         float startingEndTrim = ring.endTrimStart;
         float startingRotation = ring.rotationStart;
         ring.startTrim = startingStartTrim + (startingEndTrim - 0.01F - startingStartTrim) * interpolatedTime;
         ring.endTrim = startingEndTrim;
         ring.rotation = Interpolation.interpolate(targetRotation, startingRotation, interpolatedTime, startingRotation);
      } else if (interpolatedTime != 1.0F || finishing) {
         float startingRotation = ring.rotationStart;
         float groupRotation;
         float endTrim;
         float startTrim;
         // Trims are fractions of a turn. The first half grows the arc from 0.01 to 0.80 by moving
         // endTrim; the second half holds endTrim at startTrimStart + 0.79 and moves startTrim up
         // until 0.01 remains, both eased by FastOutSlowIn.
         if (interpolatedTime < 0.5F) {
            startTrim = ring.startTrimStart;
            endTrim = startTrim + ((ANIMATION_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5F) * 0.79F + 0.01F));
         } else {
            endTrim = ring.startTrimStart + 0.79F;
            startTrim = endTrim - (0.79F * (1.0F - ANIMATION_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5F) / 0.5F)) + 0.01F);
         }

         // Each cycle adds about 0.21 of a turn to the arc, while the drawable turns 216 degrees
         // per cycle, e.g. fraction 0.5 with initialRotation 0 gives 108 degrees.
         float rotation = startingRotation + interpolatedTime * 0.20999998F;
         groupRotation = (interpolatedTime + this.initialRotation) * 216.0F;
         ring.startTrim = startTrim;
         ring.endTrim = endTrim;
         ring.rotation = rotation;
         this.rotation = groupRotation;
      }

   }

   /**
    * Sizes are in dp and scaled by the display density, e.g. stroke 3 at density 2 becomes 6 px;
    * arrow sizes are truncated to whole pixels.
    */
   public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
      float screenDensity = this.resources.getDisplayMetrics().density;
      SpinnerDrawable.RingState ring = this.ring;
      strokeWidth *= screenDensity;
      ring.strokeWidth = strokeWidth;
      ring.arcPaint.setStrokeWidth(strokeWidth);
      ring.ringCenterRadius = centerRadius * screenDensity;
      ring.setColorIndex(0);
      ring.arrowWidth = (int)(arrowWidth * screenDensity);
      ring.arrowHeight = (int)(arrowHeight * screenDensity);
   }

   public final void setSize(int size) {
      // Size 0 picks the larger set; any other value picks the smaller one.
      if (size == 0) {
         this.setSizeParameters(11.0F, 3.0F, 12.0F, 6.0F);
      } else {
         this.setSizeParameters(7.5F, 2.5F, 10.0F, 5.0F);
      }

      this.invalidateSelf();
   }

   @Override
   public final void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      canvas.save();
      canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
      SpinnerDrawable.RingState ring = this.ring;
      RectF bestBounds = ring.arcBounds;
      float insetAmount = ring.ringCenterRadius + ring.strokeWidth / 2.0F;
      float minX;
      // A positive ringCenterRadius fixes the radius at that value plus half the stroke. Otherwise
      // the ring fills the smaller side less room for the arrow or stroke, e.g. bounds 100 by 80,
      // arrowWidth 10, scale 1, stroke 4 gives 40 - max(5, 2) = 35.
      if (ring.ringCenterRadius <= 0.0F) {
         minX = Math.min(bounds.width(), bounds.height()) / 2.0F - Math.max(ring.arrowWidth * ring.arrowScale / 2.0F, ring.strokeWidth / 2.0F);
      } else {
         minX = insetAmount;
      }

      bestBounds.set(bounds.centerX() - minX, bounds.centerY() - minX, bounds.centerX() + minX, bounds.centerY() + minX);
      // Turns become degrees: startTrim 0.1 and rotation 0.05 give 54 degrees; rotation cancels
      // out of the sweep.
      float startTrim = (ring.startTrim + ring.rotation) * 360.0F;
      float sweepAngle = (ring.endTrim + ring.rotation) * 360.0F - startTrim;
      Paint paint = ring.arcPaint;
      paint.setColor(ring.currentColor);
      // Must follow setColor, because setColor also sets the paint's alpha from the color.
      paint.setAlpha(ring.alpha);
      minX = ring.strokeWidth / 2.0F;
      // The circle is drawn half a stroke inside the arc's rect, and the rect is then widened back
      // so the arc uses the full rect.
      bestBounds.inset(minX, minX);
      canvas.drawCircle(bestBounds.centerX(), bestBounds.centerY(), bestBounds.width() / 2.0F, ring.circlePaint);
      bestBounds.inset(-minX, -minX);
      canvas.drawArc(bestBounds, startTrim, sweepAngle, false, paint);
      float centerX;
      float centerY;
      if (ring.showArrow) {
         if (ring.arrowPath == null) {
            ring.arrowPath = new Path();
            ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
         } else {
            ring.arrowPath.reset();
         }

         // centerX holds the ring radius and centerY half the scaled arrow width. The triangle is
         // centred on the ring's right edge and then rotated by the arc's end angle so that it
         // sits at the leading end.
         centerX = Math.min(bestBounds.width(), bestBounds.height()) / 2.0F;
         centerY = ring.arrowWidth * ring.arrowScale / 2.0F;
         ring.arrowPath.moveTo(0.0F, 0.0F);
         ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0.0F);
         ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale / 2.0F, ring.arrowHeight * ring.arrowScale);
         ring.arrowPath.offset(bestBounds.centerX() + centerX - centerY, bestBounds.centerY() + ring.strokeWidth / 2.0F);
         ring.arrowPath.close();
         paint = ring.arrowPaint;
         paint.setColor(ring.currentColor);
         paint.setAlpha(ring.alpha);
         canvas.save();
         canvas.rotate(startTrim + sweepAngle, bestBounds.centerX(), bestBounds.centerY());
         canvas.drawPath(ring.arrowPath, paint);
         canvas.restore();
      }

      canvas.restore();
   }

   @Override
   public final int getAlpha() {
      return this.ring.alpha;
   }

   /**
    * -3 is the platform's PixelFormat.TRANSLUCENT value.
    */
   @Override
   public final int getOpacity() {
      return -3;
   }

   @Override
   public final boolean isRunning() {
      return this.animator.isRunning();
   }

   @Override
   public final void setAlpha(int alpha) {
      this.ring.alpha = alpha;
      this.invalidateSelf();
   }

   /**
    * Only the arc paint gets the filter; the arrow and circle paints do not.
    */
   @Override
   public final void setColorFilter(ColorFilter cf) {
      this.ring.arcPaint.setColorFilter(cf);
      this.invalidateSelf();
   }

   /**
    * Cancels any running cycle first, so the *Start snapshots that applyTransformation measures
    * from are taken from a still ring.
    */
   @Override
   public final void start() {
      this.animator.cancel();
      SpinnerDrawable.RingState ring = this.ring;
      float startTrim = ring.startTrimStart = ring.startTrim;
      float endTrim = ring.endTrimStart = ring.endTrim;
      ring.rotationStart = ring.rotation;
      if (endTrim != startTrim) {
         this.finishing = true;
         this.animator.setDuration(666L);
         this.animator.start();
      } else {
         ring.setColorIndex(0);
         ring.startTrimStart = 0.0F;
         ring.endTrimStart = 0.0F;
         ring.rotationStart = 0.0F;
         ring.startTrim = 0.0F;
         ring.endTrim = 0.0F;
         ring.rotation = 0.0F;
         this.animator.setDuration(1332L);
         this.animator.start();
      }

   }

   /**
    * Zeroing all trims leaves them equal, so a later start begins fresh cycles rather than a
    * finishing pass.
    */
   @Override
   public final void stop() {
      this.animator.cancel();
      this.rotation = 0.0F;
      SpinnerDrawable.RingState ring = this.ring;
      if (ring.showArrow) {
         ring.showArrow = false;
      }

      ring.setColorIndex(0);
      ring.startTrimStart = 0.0F;
      ring.endTrimStart = 0.0F;
      ring.rotationStart = 0.0F;
      ring.startTrim = 0.0F;
      ring.endTrim = 0.0F;
      ring.rotation = 0.0F;
      this.invalidateSelf();
   }

   /**
    * Shared by reference with the animator listeners and read by draw on every frame; trims and
    * rotations are in turns.
    */
   public static final class RingState {
      public final RectF arcBounds = new RectF();
      public final Paint arcPaint = new Paint();
      public final Paint arrowPaint = new Paint();
      public final Paint circlePaint = new Paint();
      public float startTrim;
      public float endTrim;
      public float rotation;
      public float strokeWidth;
      public float arrowScale;
      public int alpha;
      public int[] colors;
      public int colorIndex;
      /**
       * Snapshots from start; applyTransformation measures from these, not from the live values it
       * overwrites.
       */
      public float startTrimStart;
      public float endTrimStart;
      public float rotationStart;
      public float ringCenterRadius;
      public int arrowHeight;
      public int arrowWidth;
      public Path arrowPath;
      public boolean showArrow;
      public int currentColor;

      public RingState() {
         super();
         this.startTrim = 0.0F;
         this.endTrim = 0.0F;
         this.rotation = 0.0F;
         this.strokeWidth = 5.0F;
         this.arrowScale = 1.0F;
         this.alpha = 255;
         this.arcPaint.setStrokeCap(Paint.Cap.SQUARE);
         this.arcPaint.setAntiAlias(true);
         this.arcPaint.setStyle(Paint.Style.STROKE);
         this.arrowPaint.setStyle(Paint.Style.FILL);
         this.arrowPaint.setAntiAlias(true);
         this.circlePaint.setColor(0);
      }

      public final void setColorIndex(int index) {
         this.colorIndex = index;
         this.currentColor = this.colors[this.colorIndex];
      }
   }
}
