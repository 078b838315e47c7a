/*
 * A drawable that paints a face: a 140-degree arc for the mouth and two filled circles for eyes,
 * all in one grey paint. An inner AnimationHolder owns a ValueAnimator whose updates store
 * progress and redraw. draw turns the arc by that progress only while animating is true, so the
 * face can hold still while the animator runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import android.graphics.drawable.Drawable;

/**
 * The smile spinner of DragRefreshLayout's header: two eyes and a mouth arc that turns while
 * animating is set and the animator runs.
 */
public final class LoadingDrawable extends Drawable {
    public boolean animating;
    public final AnimationHolder animationHolder = new AnimationHolder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float progress;

    /**
     * Runs 0 to 1 over one second, repeating forever at constant speed. Each update stores the
     * value in progress and invalidates the drawable; starting and stopping the animator is left
     * to callers.
     */
    public final class AnimationHolder {
        public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        AnimationHolder() {
            animator.setDuration(1000L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidateSelf();
            });
        }
    }

    public LoadingDrawable() {
        paint.setColor(0xFF999999);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        // Everything scales with the smaller side. For bounds of 120 by 100 the size is 100 and
        // the radius 40, with an 8.33 stroke. The eyes have radius 6.25 at 16 left and right of
        // centre and 13.3 above it. The paint style is switched to STROKE for the arc and to FILL
        // for the eyes, so this order matters.
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        if (size <= 0) {
            return;
        }
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float r = size / 2f * 0.8f;
        paint.setStrokeWidth(size / 12f);
        paint.setStyle(Paint.Style.STROKE);
        arc.set(cx - r, cy - r, cx + r, cy + r);
        float start = animating ? progress * 360f : 0f;
        // Android angles run clockwise from three o'clock, so at rest the arc spans 20 to 160
        // degrees, the lower half. When animating, progress 0.25 moves its start to 110.
        canvas.drawArc(arc, 20f + start, 140f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - r / 2.5f, cy - r / 3f, size / 16f, paint);
        canvas.drawCircle(cx + r / 2.5f, cy - r / 3f, size / 16f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
