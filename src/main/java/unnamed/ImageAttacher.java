/*
 * Turns touch input on one ImageView into a transform. onTouch feeds both detectors, and pinches
 * arrive in onScale. Every change lands in suppMatrix, is pushed back inside the view by
 * checkMatrixBounds, then is shown as the fit followed by suppMatrix. Layout and drawable changes
 * refit and drop the user's zoom. FlingRunnable moves the picture frame by frame until a new touch
 * stops it. Several getters return shared objects that the next call overwrites.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.OverScroller;

import java.lang.ref.WeakReference;

/**
 * Makes an ImageView zoomable: pinch and double tap zoom, drag and fling move the picture, and the
 * picture is kept on screen. The base matrix fits the drawable to the view; suppMatrix holds the
 * user's zoom and pan.
 */
public class ImageAttacher implements GestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Zoom bounds in suppMatrix scale, used by onScale and by the spring-back in onTouch.
     */
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    public boolean fitToScreen = true;
    /**
     * 0: the left edge is reached, 1: the right edge, 2: both (the picture fits), -1: neither.
     */
    public int scrollEdge = 2;

    /**
     * Weak, so the attacher does not keep a gone view alive; every method re-reads it, and most
     * return quietly on null.
     */
    public final WeakReference<ImageView> imageViewRef;
    /**
     * Base fit of the drawable to the view, set only by updateDrawable.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Reused output of getDrawMatrix; callers that keep it must copy it, as getDisplayMatrix does.
     */
    public final Matrix drawMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];
    public final ScaleDragDetector scaleDragDetector;
    public final GestureDetector gestureDetector;
    public TapListener tapListener;
    public FlingRunnable currentFlingRunnable;
    /**
     * View size at the last refit. Both start at 0, so the first layout with a real size triggers
     * updateDrawable.
     */
    public int lastWidth;
    public int lastHeight;

    /**
     * Told when the picture is tapped.
     */
    public interface TapListener {
    }

    public ImageAttacher(ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // A PhotoOverlay keeps its own scale type; any other view is switched to MATRIX, without
        // which setImageMatrix has no effect.
        if (!(imageView instanceof PhotoOverlay)) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        Context context = imageView.getContext();
        scaleDragDetector = new ScaleDragDetector(context);
        scaleDragDetector.callback = this;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new ImageDoubleTapListener(this));
        // At construction the view usually has no size yet, so this leaves the base matrix as
        // identity; onGlobalLayout refits once the size is known.
        updateDrawable(imageView.getDrawable());
    }

    public final ImageView getImageView() {
        return imageViewRef.get();
    }

    /**
     * Fails once the view has gone.
     */
    public final void checkView() {
        if (getImageView() == null) {
            throw new IllegalStateException("ImageView no longer exists. You should not use this ImageAttacher any more.");
        }
    }

    public static int getImageViewWidth(ImageView imageView) {
        return imageView == null ? 0 : imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    public static int getImageViewHeight(ImageView imageView) {
        return imageView == null ? 0 : imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float skewY = matrixValues[Matrix.MSKEW_Y];
        // Uses the length of the first column, so a rotated matrix still gives its zoom: scaleX 2
        // with skewY 0 gives 2, and a quarter turn at zoom 2 (scaleX 0, skewY 2) also gives 2.
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public final void zoomTo(float scale, float focalX, float focalY) {
        // A relative factor reaches an absolute zoom about the focus: going from 0.8 to a minScale
        // of 1 takes a factor of 1.25.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        checkAndDisplayMatrix();
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Growth is allowed only while below maxScale and shrinking only while above minScale. The
        // step itself is not clamped, so 2.9 times 1.1 gives 3.19.
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        ImageView imageView = getImageView();
        if (imageView == null || imageView.getDrawable() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = v.getParent();
                if (parent != null) {
                    // Keeps the parent from taking over the gesture, for example a scrolling
                    // container claiming a drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // A new touch stops any running fling, so it no longer moves the picture under the
                // finger.
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A picture pinched below the minimum springs back to it.
                if (getScale() < minScale) {
                    RectF rect = getDisplayRect(getDrawMatrix());
                    if (rect != null) {
                        zoomTo(minScale, rect.centerX(), rect.centerY());
                    }
                }
                break;
            default:
                break;
        }
        // Both detectors see every event, so taps, double taps, drags and pinches are all
        // recognised from the same stream.
        gestureDetector.onTouchEvent(ev);
        scaleDragDetector.onTouchEvent(ev);
        // Returning true claims the whole gesture for this listener.
        return true;
    }

    @Override
    public void onGlobalLayout() {
        ImageView imageView = getImageView();
        if (imageView != null && fitToScreen) {
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // Only a real size change refits, since a global layout also fires for unrelated
            // passes; this comparison uses the full size, padding included.
            if (width != lastWidth || height != lastHeight) {
                lastWidth = width;
                lastHeight = height;
                updateDrawable(imageView.getDrawable());
            }
        }
    }

    /**
     * Fits a new drawable into the view (centred, whole picture visible) and drops any zoom.
     */
    public final void updateDrawable(Drawable drawable) {
        ImageView imageView = getImageView();
        if (imageView == null || drawable == null) {
            return;
        }
        float viewWidth = getImageViewWidth(imageView);
        float viewHeight = getImageViewHeight(imageView);
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        matrix.reset();
        // With an unknown view or drawable size the base stays identity. Example: a 1000x500
        // drawable in a 500x500 view is scaled by 0.5 to 500x250 and moved down 125 to centre it.
        if (viewWidth > 0 && viewHeight > 0 && drawableWidth > 0 && drawableHeight > 0) {
            RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        resetState();
    }

    public final void resetState() {
        suppMatrix.reset();
        // Shows the plain base fit, then lets checkMatrixBounds recompute scrollEdge for it.
        setImageViewMatrix(getDrawMatrix());
        checkMatrixBounds();
    }

    public final Matrix getDrawMatrix() {
        drawMatrix.set(matrix);
        // postConcat applies suppMatrix after the fit, so zoom and pan work in view pixels, not
        // drawable pixels.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public final Matrix getDisplayMatrix() {
        return new Matrix(getDrawMatrix());
    }

    public final void setDisplayMatrix(Matrix finalMatrix) {
        if (finalMatrix == null) {
            throw new IllegalArgumentException("Matrix cannot be null");
        }
        ImageView imageView = getImageView();
        if (imageView != null && imageView.getDrawable() != null) {
            // The given matrix replaces suppMatrix, the user part, not the whole draw matrix; it
            // is then bounded and shown. The call is ignored while there is no view or drawable.
            suppMatrix.set(finalMatrix);
            checkAndDisplayMatrix();
        }
    }

    public final void checkAndDisplayMatrix() {
        if (checkMatrixBounds()) {
            setImageViewMatrix(getDrawMatrix());
        }
    }

    private void setImageViewMatrix(Matrix m) {
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setImageMatrix(m);
        }
    }

    /**
     * Moves the picture back so it covers the view where it can and is centred where it is smaller;
     * records which edges are reached.
     */
    public final boolean checkMatrixBounds() {
        ImageView imageView = getImageView();
        if (imageView == null) {
            return false;
        }
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;
        int viewHeight = getImageViewHeight(imageView);
        // Vertically, a picture no taller than the view is centred: with view 800 and picture 400
        // at top 100, it moves by 200 - 100 = 100. A taller picture is pulled so no gap shows, so
        // a top at 50 moves by -50.
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        int viewWidth = getImageViewWidth(imageView);
        // Horizontally the same rule applies and also sets scrollEdge: 2 when the picture fits, 0
        // after a left gap is closed, 1 after a right gap, and -1 when both edges lie outside the
        // view.
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
            scrollEdge = 2;
        } else if (rect.left > 0) {
            scrollEdge = 0;
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
            scrollEdge = 1;
        } else {
            scrollEdge = -1;
        }
        // The correction goes into suppMatrix only; callers must show the result themselves, as
        // checkAndDisplayMatrix does.
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    /**
     * Where the drawable lands in the view under the given matrix; null without a drawable.
     */
    public final RectF getDisplayRect(Matrix m) {
        ImageView imageView = getImageView();
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Reuses one RectF, so the next call overwrites the returned value.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(displayRect);
        return displayRect;
    }

    public final void cancelFling() {
        if (currentFlingRunnable != null) {
            // Finishing the scroller makes the next FlingRunnable.run return without reposting,
            // which ends its frame loop.
            currentFlingRunnable.scroller.overScroller.forceFinished(true);
            currentFlingRunnable = null;
        }
    }

    /**
     * Drives the pointer-tracking detector and the pinch detector from the same events.
     */
    public static final class ScaleDragDetector extends PointerTrackingDetector {
        public final ScaleGestureDetector scaleDetector;

        public ScaleDragDetector(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scaleFactor = detector.getScaleFactor();
                    // A NaN or infinite factor is dropped, since posting it would leave suppMatrix
                    // unusable for good.
                    if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                        return false;
                    }
                    callback.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public void onTouchEvent(MotionEvent ev) {
            scaleDetector.onTouchEvent(ev);
            super.onTouchEvent(ev);
        }
    }

    public static final class ScrollerProxy {
        public final OverScroller overScroller;

        public ScrollerProxy(Context context) {
            overScroller = new OverScroller(context);
        }
    }

    /**
     * Moves the picture along a fling, one animation frame at a time.
     */
    public final class FlingRunnable implements Runnable {
        public final ScrollerProxy scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            scroller = new ScrollerProxy(context);
        }

        @Override
        public void run() {
            OverScroller overScroller = scroller.overScroller;
            if (overScroller.isFinished()) {
                return;
            }
            ImageView imageView = getImageView();
            if (imageView != null && overScroller.computeScrollOffset()) {
                int newX = overScroller.getCurrX();
                int newY = overScroller.getCurrY();
                // The picture moves by the old scroller position minus the new one: going from 0
                // to 30 shifts it 30 pixels left.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                // The matrix is shown directly, without checkMatrixBounds, so this path does not
                // pull the picture back.
                setImageViewMatrix(getDrawMatrix());
                currentX = newX;
                currentY = newY;
                imageView.postOnAnimation(this);
            }
        }
    }
}
