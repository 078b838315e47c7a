/*
 * Draws three pulsing dots as a refresh header. The constructor reads the spinner style and two
 * colors from the style attributes, then builds three endlessly repeating animators that start
 * 120, 240 and 360 ms apart. onStartAnimator attaches each animator's listener from the map,
 * starts it and switches the paint to the active color. dispatchDraw draws each dot scaled by its
 * entry in scales. onFinish and onDetachedFromWindow strip the listeners and stop the animators,
 * so the map is what lets the next start reattach them.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class BallPulseHeader extends SpinnerWrapperView implements NoMoreDataAware {
    /**
     * One scale factor per dot, indexed like animators; 1 draws the dot at full radius.
     */
    public float[] scales = {1f, 1f, 1f};
    public int normalColor = 0xffeeeeee;   //normal color
    public int activeColor = 0xffe75946;   //active color
    public final Paint paint;
    public final float dotSpacing;       //separation between points
    public final ArrayList<ValueAnimator> animators;
    public boolean animating = false;
    /**
     * The update listeners are kept here, apart from the animators, because onFinish and
     * onDetachedFromWindow remove every update listener and onStartAnimator must re-add them.
     */
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();
    public boolean hasCustomNormal;
    public boolean hasCustomActive;

    public BallPulseHeader(Context context) {
        super(context, null);
        setMinimumHeight(AnimatorHelper.dpToPx(60f));
        TypedArray ta = context.obtainStyledAttributes(null, AlbumResult.attrs);

        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        spinnerStyle = AnimationType.Translate;
        // The stored integer indexes AnimationType.values() directly, so it must be a valid
        // ordinal; Translate is used when the attribute is absent.
        spinnerStyle = AnimationType.values()[ta.getInt(1, spinnerStyle.ordinal())];

        if (ta.hasValue(2)) {//set normalColor color
            normalColor = ta.getColor(2, 0);
            hasCustomNormal = true;
            if (!animating) {
                paint.setColor(normalColor);
            }
        }
        if (ta.hasValue(0)) {//set animatingColor
            activeColor = ta.getColor(0, 0);
            hasCustomActive = true;
            if (animating) {
                paint.setColor(activeColor);
            }
        }
        ta.recycle();

        dotSpacing = AnimatorHelper.dpToPx(4f);

        animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            // Each dot shrinks from 1 to 0.3 and back over 750 ms, forever; the staggered start
            // delays make the pulse run across the dots from left to right.
            final ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setTarget(i);
            scaleAnim.setStartDelay(delays[i]);
            listeners.put(scaleAnim, new ArrayUpdateListener(this, i, this));
            animators.add(scaleAnim);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float minWH = Math.min(width, height);
        // Three dots need six radii plus two gaps along the shorter side, e.g. 1080x180 px with 12
        // px spacing gives (180 - 24) / 6 = 26 px.
        float ballRadius = (minWH - 2 * dotSpacing) / 6;
        float centerX = width / 2;
        float centerY = height / 2;
        // Centre of the left dot: for i = 1 the translation adds spacing + 2r, which lands the
        // middle dot exactly on centerX.
        float x = centerX - 2 * ballRadius - dotSpacing;
        float y = centerY;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(x + i * dotSpacing + i * 2 * ballRadius, y);
            float scale = scales[i];
            // Scaling after the translate shrinks each dot about its own centre rather than the
            // view's corner.
            canvas.scale(scale, scale);
            canvas.drawCircle(0, 0, ballRadius, paint);
            canvas.restore();
        }
        // Calling super last makes any child views draw over the dots.
        super.dispatchDraw(canvas);
    }

    @Override
    public int onFinish(SmartRefreshLayout refreshLayout, boolean success) {
        if (animators != null && animating) {
            animating = false;
            // Reset so the idle dots draw at full size after the animation stops.
            scales = new float[]{1, 1, 1};
            for (ValueAnimator animator : animators) {
                if (animator != null) {
                    // Listeners go first because ValueAnimator.end() pushes the final value to
                    // update listeners, which would otherwise touch the reset scales.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
        paint.setColor(normalColor);
        return 0;
    }

    @Override
    public void onStartAnimator(RefreshKernel kernel, int height, int maxDragHeight) {
        // The guard keeps a second call from adding the same listener twice or restarting running
        // animators.
        if (!animating) {
            for (int i = 0; i < animators.size(); i++) {
                ValueAnimator animator = animators.get(i);
                ValueAnimator.AnimatorUpdateListener listener = listeners.get(animator);
                if (listener != null) {
                    animator.addUpdateListener(listener);
                }
                animator.start();
            }
            animating = true;
            paint.setColor(activeColor);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animators != null) {
            for (int i = 0; i < animators.size(); i++) {
                // Cancels the animators and drops all listeners; the update listeners can be
                // reattached from the map on the next start.
                animators.get(i).cancel();
                animators.get(i).removeAllListeners();
                animators.get(i).removeAllUpdateListeners();
            }
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // colors[0] becomes the active color only when at least two colors are given and no active
        // color came from the attributes.
        if (!hasCustomActive && colors.length > 1) {
            activeColor = colors[0];
            hasCustomActive = true;
            if (animating) {
                paint.setColor(activeColor);
            }
            hasCustomActive = false;
        }
        // With two or more colors, colors[1] is the normal color; with exactly one, the normal
        // color is translucent white composited over colors[0].
        if (!hasCustomNormal) {
            if (colors.length > 1) {
                normalColor = colors[1];
                hasCustomNormal = true;
                if (!animating) {
                    paint.setColor(normalColor);
                }
            } else if (colors.length > 0) {
                normalColor = ColorUtils.compositeColors(0x99FFFFFF, colors[0]);
                hasCustomNormal = true;
                if (!animating) {
                    paint.setColor(normalColor);
                }
            }
            hasCustomNormal = false;
        }
    }
}
