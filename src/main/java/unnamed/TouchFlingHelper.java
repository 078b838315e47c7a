/*
 * Turns one touch gesture into image panning and flings. ACTION_DOWN starts a VelocityTracker and
 * records the start point. Each ACTION_MOVE past the touch slop translates the attacher's support
 * matrix by the step since the last move, then decides whether the parent view may intercept.
 * ACTION_UP measures velocity and, above the minimum, posts a FlingRunnable bounded by the
 * displayed image rectangle. getCurrentX and getCurrentY must be supplied by a subclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Turns one touch gesture into image drags and flings. callback must be an ImageAttacher;
 * any other type fails the cast on the first drag or fling.
 */
public class TouchFlingHelper {
    /**
     * Both thresholds come from ViewConfiguration for the given context: velocity in pixels per
     * second, slop in pixels.
     */
    public final float minimumFlingVelocity;
    public final float touchSlop;

    public boolean dragging;
    /**
     * downX and downY hold the touch-down point until dragging starts. After that they hold the
     * last applied point, so each move translates only by the step since the previous move.
     */
    public float downX;
    public float downY;
    public GestureListener callback;

    public VelocityTracker velocityTracker;

    public TouchFlingHelper(Context context) {
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    // Overridden by subclasses
    public float getCurrentX(MotionEvent event) {
        // throw null raises a NullPointerException, so using this base class directly fails on the
        // first ACTION_DOWN.
        throw null;
    }

    // Overridden by subclasses
    public float getCurrentY(MotionEvent event) {
        throw null;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                downX = getCurrentX(event);
                downY = getCurrentY(event);

                // Set dragging to false, since this is a new gesture
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float scaledX = getCurrentX(event);
                final float scaledY = getCurrentY(event);
                final float dx = scaledX - downX;
                final float dy = scaledY - downY;

                // Example: with a touchSlop of 8, a move of dx 6, dy 6 gives about 8.49 and starts
                // dragging, while dx 5, dy 5 gives about 7.07 and does not.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    ImageAttacher attacher = (ImageAttacher) callback;
                    // Panning is skipped while a scale is in progress, but downX and downY still
                    // advance below, so the skipped motion is never applied later.
                    if (!attacher.scaleDragDetector.scaleDetector.isInProgress()) {
                        View view = attacher.getImageView();
                        attacher.suppMatrix.postTranslate(dx, dy);
                        attacher.checkAndDisplayMatrix();
                        ViewParent parent = view.getParent();
                        // Let the parent take over the touch when dragging toward a reached edge
                        if (attacher.allowParentInterceptOnEdge
                                && !attacher.scaleDragDetector.scaleDetector.isInProgress()
                                && !attacher.blockParentIntercept) {
                            int edge = attacher.scrollEdge;
                            // scrollEdge 2 releases the parent in either direction; 0 releases it
                            // only for a step of at least 1 pixel to the right, 1 only for one of
                            // at least 1 pixel to the left. Example: with scrollEdge 0, dx 3
                            // releases the parent and dx -3 changes nothing.
                            if ((edge == 2 || edge == 0 && dx >= 1.0F || edge == 1 && dx <= -1.0F) && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            // Reached when edge handoff is off or intercept is blocked: the parent
                            // is kept from taking the touch.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    downX = scaledX;
                    downY = scaledY;

                    // Moves are added to the tracker only once dragging, so motion before the slop
                    // is crossed is left out of the velocity sample.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }

                break;
            }

            // Cancel drops the tracker without a fling; dragging keeps its value until the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // A fling needs an active drag and a tracker; a tap that never crossed the slop
                // only recycles the tracker below.
                if (dragging && null != velocityTracker) {
                    downX = getCurrentX(event);
                    downY = getCurrentY(event);

                    velocityTracker.addMovement(event);
                    // A unit of 1000 gives pixels per second, the same unit as
                    // minimumFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    // If the velocity is greater than minVelocity, perform a fling
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                        ImageAttacher attacher = (ImageAttacher) callback;
                        ImageView imageView = attacher.getImageView();
                        ImageAttacher.FlingRunnable flingRunnable =
                                attacher.new FlingRunnable(imageView.getContext());
                        attacher.currentFlingRunnable = flingRunnable;
                        int viewWidth = ImageAttacher.getImageViewWidth(imageView);
                        int viewHeight = ImageAttacher.getImageViewHeight(imageView);
                        // Negated because the scroller works in scroll offsets (the negated rect
                        // edges below): a finger moving right raises rect.left and so lowers the
                        // offset.
                        int velocityX = (int) -vX;
                        int velocityY = (int) -vY;
                        attacher.checkMatrixBounds();
                        RectF rect = attacher.getDisplayRect(attacher.getDrawMatrix());
                        if (rect != null) {
                            // Scroll range is limited to the part of the image outside the view
                            int startX = Math.round(-rect.left);
                            int maxX;
                            int minX;
                            // Example: an image 1500 wide in a 1000-wide view with left at -200
                            // gives startX 200 and a range of 0 to 500. An image 800 wide gives
                            // min and max both equal to startX, so there is no horizontal travel.
                            if (viewWidth < rect.width()) {
                                maxX = Math.round(rect.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            int maxY;
                            int minY;
                            if (viewHeight < rect.height()) {
                                maxY = Math.round(rect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.currentX = startX;
                            flingRunnable.currentY = startY;
                            // The fling is skipped only when both starts equal their maxima, which
                            // includes an image that fits the view on both axes. The runnable is
                            // posted below either way, and also when rect is null.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.overScroller.fling(startX, startY, velocityX, velocityY,
                                        minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        imageView.post(attacher.currentFlingRunnable);
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }
        }
    }
}
