/*
 * Tracks two fingers across a stream of MotionEvents and turns their movement into map zoom and
 * rotation messages. onTouchEvent is a state machine. Before a gesture is in progress, it picks
 * two tracked pointer ids and waits while either one lies in the screen's edge-slop band; once
 * both are inside, it calls onScaleBegin and starts handling moves. setContext copies the current
 * event and derives the previous and current finger vectors, the focus and the time delta relative
 * to mPrevEvent, and each move turns these into scale and rotate messages for the map delegate.
 * reset recycles the held events and clears the state, and every ACTION_DOWN starts with it. The
 * instance must be a ScaleRotateDetector and the listener a MapGestureHandler.ScaleRotateListener,
 * because both are cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.message.RotateGestureMapMessage;
import com.autonavi.base.amap.mapcore.message.ScaleGestureMapMessage;

public class MultiTouchGestureDetector {

    /**
     * True from onScaleBegin until the next reset; it selects which of the two switches in
     * onTouchEvent handles an event.
     */
    public boolean mGestureInProgress;

    /**
     * Copies obtained with MotionEvent.obtain and held here; each is recycled before replacement
     * and in reset. mPrevEvent is the baseline that setContext measures against, so it must be set
     * before setContext runs.
     */
    public MotionEvent mPrevEvent;
    public MotionEvent mCurrEvent;

    /**
     * Midpoint of the two tracked fingers in view coordinates, or the usable finger's position
     * while waiting on the slop band, or -1 when neither finger is usable.
     */
    public float mFocusX;
    public float mFocusY;
    /**
     * Vector from pointer 1 to pointer 2 in the previous and the current event, filled by
     * setContext.
     */
    public float mPrevFingerDiffX;
    public float mPrevFingerDiffY;
    public float mCurrFingerDiffX;
    public float mCurrFingerDiffY;
    /**
     * Span lengths and their ratio are computed lazily; -1 means not computed yet, and setContext
     * resets all three to -1 for each new event.
     */
    public float mCurrLen;
    public float mPrevLen;
    public float mScaleFactor;
    /**
     * Summed pressure of the two tracked pointers in the current and the previous event; a move is
     * acted on only while post divided by pre exceeds 0.67.
     */
    public float mPressureSumPost;
    public float mPressureSumPre;

    /**
     * Milliseconds between mPrevEvent and the current event.
     */
    public long mTimeDelta;

    /**
     * Right and bottom limits of the accepted area: screen size minus mEdgeSlop, recomputed on
     * each pointer-down before a gesture begins.
     */
    public float mRightSlopEdge;
    public float mBottomSlopEdge;
    /**
     * True while a second finger is down but at least one tracked pointer lies in the edge band,
     * so the gesture has not begun yet.
     */
    public boolean mSloppyGesture;

    // Set when the tracked pointers can no longer be found; ignores events until the next reset.
    public boolean mInvalidGesture;

    /**
     * Pointer ids, not indices, of the two tracked fingers; INVALID_POINTER_ID when unset. Indices
     * are looked up for each event because they shift as fingers go up and down.
     */
    public int mPointerId1;
    public int mPointerId2;

    /**
     * Chooses which previous id survives when a finger joins mid-gesture: true keeps mPointerId1,
     * false keeps mPointerId2.
     */
    public boolean mIsTrackedPointerFirst;

    /**
     * Screen size in pixels; when either value is 0, the display metrics are used instead.
     */
    public int mScreenWidth = 0;
    public int mScreenHeight = 0;

    public final Context mContext;

    public final Listener mOnScaleGestureListener;

    /**
     * System edge slop in pixels; a pointer closer than this to any screen edge is not accepted as
     * a tracked finger.
     */
    public final float mEdgeSlop;

    /**
     * The listener is stored as Listener and later cast to ScaleRotateDetector.Listener and to
     * MapGestureHandler.ScaleRotateListener as needed.
     */
    public MultiTouchGestureDetector(Context context, MapGestureHandler.ScaleRotateListener listener) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.mContext = context;
        this.mOnScaleGestureListener = listener;
        this.mEdgeSlop = viewConfiguration.getScaledEdgeSlop();
    }

    /**
     * Converts a pointer's x to raw screen coordinates so it can be compared with the screen-based
     * slop edges. Index 0 uses getRawX directly. Other indices add the primary pointer's offset,
     * rawX minus x; for example, raw 500 and local 300 give an offset of 200, so a pointer at
     * local 120 maps to 320. A negative index (pointer not found) yields Float.MIN_VALUE, the
     * smallest positive float, which lies below any positive mEdgeSlop and so counts as in the
     * slop band.
     */
    public static float getPointerX(int pointerIndex, MotionEvent event) {
        if (pointerIndex < 0) {
            return Float.MIN_VALUE;
        }
        if (pointerIndex == 0) {
            return event.getRawX();
        } else {
            // Store the offset between event.getX() and event.getRawX()
            float offset = event.getRawX() - event.getX();

            return event.getX(pointerIndex) + offset;
        }
    }

    /**
     * Same conversion as getPointerX, for the y axis.
     */
    public static float getPointerY(int pointerIndex, MotionEvent event) {
        if (pointerIndex < 0) {
            return Float.MIN_VALUE;
        }
        if (pointerIndex == 0) {
            return event.getRawY();
        } else {
            // Store the offset between event.getY() and event.getRawY()
            float offset = event.getRawY() - event.getY();

            return event.getY(pointerIndex) + offset;
        }
    }

    /**
     * Finds a pointer outside the edge slop that is neither the excluded index
     * nor the pointer with the given id
     *
     * @return an index not equal to excludeIndex or -1 if there are no other
     * pointers
     */
    public final int findOtherPointer(int firstRecognized, int excludeIndex, MotionEvent event) {
        int pointerCount = event.getPointerCount();
        // firstRecognized is an id and excludeIndex is an index; the id is turned into an index so
        // that both can be skipped. An absent id gives -1, which matches no index.
        int firstValid = event.findPointerIndex(firstRecognized);
        for (int i = 0; i < pointerCount; i++) {
            if (i == excludeIndex || i == firstValid) {
                continue;
            }

            float maxX = mRightSlopEdge;
            float maxY = mBottomSlopEdge;
            float x = getPointerX(i, event);
            float y = getPointerY(i, event);
            // The first remaining pointer inside the band on both axes wins. For example, with
            // slop 24 and a screen 1080 wide, x must lie in 24..1056.
            if (x >= mEdgeSlop && y >= mEdgeSlop && x <= maxX && y <= maxY) {
                return i;
            }
        }

        return -1;
    }

    public final void onTouchEvent(final MotionEvent event) {
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP compare equal
        // whichever finger triggered them.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_DOWN) {
            // A new event stream begins.
            reset();
        }
        // Because reset above clears this flag, only a new ACTION_DOWN resumes processing.
        if (mInvalidGesture) {
            return;
        }

        Listener listener = mOnScaleGestureListener;
        if (!mGestureInProgress) {
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    // The first finger is tracked alone until a second one arrives.
                    mPointerId1 = event.getPointerId(0);
                    mIsTrackedPointerFirst = true;
                }
                break;

                case MotionEvent.ACTION_UP: {
                    // Lifting the last finger before any gesture began only clears state.
                    reset();
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    // Before a gesture, moves matter only while sloppy, that is, while waiting for
                    // the tracked fingers to leave the edge band; single-finger moves fall
                    // through.
                    if (mSloppyGesture) {
                        float maxX = mRightSlopEdge;
                        float maxY = mBottomSlopEdge;
                        int index1 = event.findPointerIndex(mPointerId1);
                        int index2 = event.findPointerIndex(mPointerId2);
                        final float x1 = getPointerX(index1, event);
                        final float y1 = getPointerY(index1, event);
                        final float x2 = getPointerX(index2, event);
                        final float y2 = getPointerY(index2, event);

                        // Lying outside the band on any side counts as in the slop, and so does a
                        // missing pointer, because it maps to Float.MIN_VALUE.
                        boolean part1InSlop = x1 < mEdgeSlop || y1 < mEdgeSlop
                                || x1 > maxX || y1 > maxY;
                        boolean part2InSlop = x2 < mEdgeSlop || y2 < mEdgeSlop
                                || x2 > maxX || y2 > maxY;

                        // Replace pointers lying in the slop area by other pointers, if any.
                        if (part1InSlop) {
                            // A replacement must differ from both tracked fingers: the other
                            // tracked id and this finger's index are both excluded.
                            int otherIndex = findOtherPointer(mPointerId2, index1, event);
                            if (otherIndex >= 0) {
                                mPointerId1 = event.getPointerId(otherIndex);
                                getPointerX(otherIndex, event);
                                getPointerY(otherIndex, event);
                                index1 = otherIndex;
                                part1InSlop = false;
                            }
                        }

                        if (part2InSlop) {
                            int otherIndex = findOtherPointer(mPointerId1, index2, event);
                            if (otherIndex >= 0) {
                                mPointerId2 = event.getPointerId(otherIndex);
                                getPointerX(otherIndex, event);
                                getPointerY(otherIndex, event);
                                index2 = otherIndex;
                                part2InSlop = false;
                            }
                        }

                        // Focus falls back to whichever finger is usable, in view coordinates, or
                        // to -1 when neither is.
                        if (part1InSlop && part2InSlop) {
                            mFocusX = -1.0F;
                            mFocusY = -1.0F;
                        } else if (part1InSlop) {
                            mFocusX = event.getX(index2);
                            mFocusY = event.getY(index2);
                        } else if (part2InSlop) {
                            mFocusX = event.getX(index1);
                            mFocusY = event.getY(index1);
                        } else {
                            // Both fingers are now usable, so the gesture begins from a move; the
                            // next move is measured against the mPrevEvent saved at pointer-down.
                            mSloppyGesture = false;
                            ((ScaleRotateDetector.Listener) listener).onScaleBegin((ScaleRotateDetector) this);
                            mGestureInProgress = true;
                        }
                    }
                }
                break;

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Example: width 1080 and slop 24 give a right edge of 1056.
                    if (mScreenWidth != 0 && mScreenHeight != 0) {
                        mRightSlopEdge = mScreenWidth - mEdgeSlop;
                        mBottomSlopEdge = mScreenHeight - mEdgeSlop;
                    } else {
                        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
                        mRightSlopEdge = displayMetrics.widthPixels - mEdgeSlop;
                        mBottomSlopEdge = displayMetrics.heightPixels - mEdgeSlop;
                    }

                    // The pointer-down event becomes the baseline for the first setContext.
                    if (mPrevEvent != null) {
                        mPrevEvent.recycle();
                    }
                    mPrevEvent = MotionEvent.obtain(event);
                    mTimeDelta = 0L;

                    int actionIndex = event.getActionIndex();
                    // The first id may be stale because that finger is gone, or it may equal the
                    // new finger; in either case another in-band pointer other than the new finger
                    // is chosen.
                    int firstIndex = event.findPointerIndex(mPointerId1);
                    mPointerId2 = event.getPointerId(actionIndex);
                    if (firstIndex < 0 || firstIndex == actionIndex) {
                        firstIndex = findOtherPointer(firstIndex != actionIndex ? mPointerId2 : MotionEvent.INVALID_POINTER_ID,
                                firstIndex, event);
                        mPointerId1 = event.getPointerId(firstIndex);
                    }
                    // Cleared so that if a third finger lands mid-gesture, the old mPointerId2 is
                    // kept and the old mPointerId1 is dropped.
                    mIsTrackedPointerFirst = false;
                    // mPrevEvent is a copy of this same event, so both vectors match, the time
                    // delta is 0 and the first scale ratio is 1.
                    setContext(event);

                    float maxX = mRightSlopEdge;
                    float maxY = mBottomSlopEdge;
                    final float firstX = getPointerX(firstIndex, event);
                    final float firstY = getPointerY(firstIndex, event);
                    final float secondX = getPointerX(actionIndex, event);
                    final float secondY = getPointerY(actionIndex, event);

                    final boolean firstInSlop = firstX < mEdgeSlop || firstY < mEdgeSlop
                            || firstX > maxX || firstY > maxY;
                    final boolean secondInSlop = secondX < mEdgeSlop || secondY < mEdgeSlop
                            || secondX > maxX || secondY > maxY;

                    // Example: with slop 24, a first finger at x=10 is in the slop, so the focus
                    // takes the second finger and the attempt waits as sloppy.
                    if (firstInSlop && secondInSlop) {
                        mFocusX = -1.0F;
                        mFocusY = -1.0F;
                        mSloppyGesture = true;
                    } else if (firstInSlop) {
                        mFocusX = event.getX(actionIndex);
                        mFocusY = event.getY(actionIndex);
                        mSloppyGesture = true;
                    } else if (secondInSlop) {
                        mFocusX = event.getX(firstIndex);
                        mFocusY = event.getY(firstIndex);
                        mSloppyGesture = true;
                    } else {
                        // Start tracking the user's fingers.
                        mSloppyGesture = false;
                        ((ScaleRotateDetector.Listener) listener).onScaleBegin((ScaleRotateDetector) this);
                        mGestureInProgress = true;
                    }
                }
                break;

                case MotionEvent.ACTION_POINTER_UP: {
                    // Only a sloppy attempt has a tracked pair to maintain here.
                    if (mSloppyGesture) {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        final int actionId = event.getPointerId(actionIndex);

                        // With three or more fingers, a lifted tracked finger is swapped for
                        // another in-band finger if there is one. Otherwise its stale id maps to
                        // Float.MIN_VALUE on later moves and counts as in the slop.
                        if (pointerCount > 2) {
                            int pointerId1 = mPointerId1;
                            if (actionId == pointerId1) {
                                int otherIndex = findOtherPointer(mPointerId2, actionIndex, event);
                                if (otherIndex >= 0) {
                                    mPointerId1 = event.getPointerId(otherIndex);
                                }
                            } else if (actionId == mPointerId2) {
                                int otherIndex = findOtherPointer(pointerId1, actionIndex, event);
                                if (otherIndex >= 0) {
                                    mPointerId2 = event.getPointerId(otherIndex);
                                }
                            }
                        } else {
                            int pointerId1 = mPointerId1;
                            // Down to two fingers: the tracked finger that was not lifted becomes
                            // the lone tracked finger. If it is not present, the stream is
                            // invalidated until the next ACTION_DOWN.
                            int remainingIndex = event.findPointerIndex(actionId == pointerId1 ? mPointerId2 : pointerId1);
                            if (remainingIndex < 0) {
                                mInvalidGesture = true;
                                if (mGestureInProgress) {
                                    ((ScaleRotateDetector.Listener) listener).onScaleEnd(this);
                                }
                                return;
                            }
                            mPointerId1 = event.getPointerId(remainingIndex);
                            mIsTrackedPointerFirst = true;
                            // The second id is cleared, and the focus follows the remaining finger
                            // in view coordinates.
                            mPointerId2 = MotionEvent.INVALID_POINTER_ID;
                            mFocusX = event.getX(remainingIndex);
                            mFocusY = event.getY(remainingIndex);
                        }
                    }
                }
                break;

                default:
                    break;
            }
        } else {
            switch (action) {
                // The last finger going up clears state without sending onScaleEnd.
                case MotionEvent.ACTION_UP: {
                    reset();
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    // Finger vectors, focus and time delta are measured from mPrevEvent to this
                    // event.
                    setContext(event);

                    // Pressure filter: if the summed pressure fell to 67% or less of the baseline,
                    // for example from 0.8 to 0.5 (ratio 0.625), the move is skipped. A 0/0 ratio
                    // is NaN and fails the test.
                    if (mPressureSumPost / mPressureSumPre > 0.67F) {
                        ScaleRotateDetector detector = (ScaleRotateDetector) this;
                        MapGestureHandler.ScaleRotateListener mapListener =
                                (MapGestureHandler.ScaleRotateListener) listener;
                        // The listener's gesture info is filled with the current primary pointer's
                        // position so that the delegate can return the engine id that receives the
                        // messages below.
                        EAMapPlatformGestureInfo gestureInfo = mapListener.gestureInfo;
                        gestureInfo.mGestureState = 2;
                        gestureInfo.mGestureType = 4;
                        gestureInfo.mLocation = new float[]{detector.mCurrEvent.getX(), detector.mCurrEvent.getY()};
                        MapGestureHandler controller = mapListener.this$0;
                        IAMapDelegate mapDelegate = controller.mapDelegate;
                        int engineId = mapDelegate.getEngineIDWithGestureInfo(gestureInfo);

                        // Lazily compute the span lengths and the scale factor.
                        if (detector.mScaleFactor == -1.0F) {
                            if (detector.mCurrLen == -1.0F) {
                                float cvx = detector.mCurrFingerDiffX;
                                float cvy = detector.mCurrFingerDiffY;
                                detector.mCurrLen = (float) Math.sqrt(cvy * cvy + cvx * cvx);
                            }
                            float currLen = detector.mCurrLen;
                            if (detector.mPrevLen == -1.0F) {
                                float pvx = detector.mPrevFingerDiffX;
                                float pvy = detector.mPrevFingerDiffY;
                                detector.mPrevLen = (float) Math.sqrt(pvy * pvy + pvx * pvx);
                            }
                            // Example: a current vector of (30, 40) has length 50; with a previous
                            // length of 40, the scale factor is 1.25.
                            detector.mScaleFactor = currLen / detector.mPrevLen;
                        }
                        float scaleFactor = detector.mScaleFactor;
                        float timeDelta = detector.mTimeDelta;
                        // Focus is truncated to int, and its jump from lastFocus is what the
                        // panning checks below use to tell a drag from a pinch.
                        int focusX = (int) detector.mFocusX;
                        int focusY = (int) detector.mFocusY;
                        Point lastFocus = mapListener.lastFocus;
                        float focusDx = Math.abs(focusX - lastFocus.x);
                        float focusDy = Math.abs(focusY - lastFocus.y);
                        lastFocus.x = focusX;
                        lastFocus.y = focusY;
                        // The natural log makes zoom symmetric: a factor of 1.25 gives about
                        // +0.223 and 0.8 gives about −0.223. This value is sent as the zoom delta.
                        float scaleDelta = (float) Math.log(scaleFactor);
                        // A strong zoom at the very start disables rotation for this gesture.
                        if (controller.scaleEventCount <= 0 && Math.abs(scaleDelta) > 0.2F) {
                            mapListener.rotateBlocked = true;
                        }

                        // Set when a zoom or rotate step is accepted; it decides whether
                        // mPrevEvent advances.
                        boolean handled = false;
                        try {
                            if (mapDelegate.getUiSettings().isZoomGesturesEnabled()) {
                                // Zoom is armed once |ln scale| exceeds 0.06, about a 6% span
                                // change; after that, any step above 0.01 counts.
                                if (!mapListener.zoomStarted && 0.06F < Math.abs(scaleDelta)) {
                                    mapListener.zoomStarted = true;
                                }
                                if (mapListener.zoomStarted && 0.01F < Math.abs(scaleDelta)) {
                                    // handled is set before the panning and time checks, so the
                                    // baseline advances even when no zoom message is sent.
                                    handled = true;
                                    // Small scale changes while the focus moves are treated as panning.
                                    boolean panning = (focusDx > 2.0F || focusDy > 2.0F) && Math.abs(scaleDelta) < 0.02F;
                                    if (!panning && timeDelta > 0.0F) {
                                        // Velocity is in log-scale per millisecond. Magnitudes go
                                        // into a ten-slot ring buffer indexed by scaleEventCount %
                                        // 10; for example, count 11 writes slot 1.
                                        mapListener.scaleVelocity = scaleDelta / timeDelta;
                                        float velocity = Math.abs(mapListener.scaleVelocity);
                                        float[] velocities = mapListener.scaleVelocities;
                                        int count = controller.scaleEventCount;
                                        velocities[count % 10] = velocity;
                                        controller.scaleEventCount = count + 1;
                                        mapDelegate.addGestureMapMessage(engineId,
                                                ScaleGestureMapMessage.obtain(101, scaleDelta, focusX, focusY));
                                        // The status code depends only on direction, with zoom-in
                                        // (delta > 0) and zoom-out getting different codes.
                                        if (scaleDelta > 0.0F) {
                                            mapDelegate.setGestureStatus(engineId, 1);
                                        } else {
                                            mapDelegate.setGestureStatus(engineId, 2);
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // A failure in the zoom step is logged and swallowed, so the rotate
                            // step below still runs for this move.
                            CrashReporter.logError(e, "GLMapGestrureDetector", "onScaleRotate");
                            e.printStackTrace();
                        }

                        try {
                            if (mapDelegate.getUiSettings().isRotateGesturesEnabled()
                                    && !mapDelegate.isLockMapAngle(engineId) && !mapListener.rotateBlocked) {
                                // The previous angle minus the current one, in degrees, normalized
                                // to (−180, 180]. Crossing the ±180° seam, for example from 170°
                                // to −170°, first gives 340 and then reads as −20.
                                float rotateDelta = (float) ((Math.atan2(detector.mPrevFingerDiffY, detector.mPrevFingerDiffX)
                                        - Math.atan2(detector.mCurrFingerDiffY, detector.mCurrFingerDiffX)) * 180.0
                                        / 3.141592653589793);
                                if (rotateDelta > 180.0F) {
                                    rotateDelta -= 360.0F;
                                } else if (rotateDelta < -180.0F) {
                                    rotateDelta += 360.0F;
                                }
                                // Rotation is armed after a step of at least 4°. After that, it
                                // applies on steps over 1° unless the focus jumped more than 4 px
                                // with a turn under 2°.
                                if (!mapListener.rotateStarted && Math.abs(rotateDelta) >= 4.0F) {
                                    mapListener.rotateStarted = true;
                                }
                                // Small rotations while the focus moves are treated as panning.
                                boolean panning = (focusDx > 4.0F || focusDy > 4.0F) && Math.abs(rotateDelta) < 2.0F;
                                if (mapListener.rotateStarted && 1.0F < Math.abs(rotateDelta) && !panning) {
                                    // Degrees per millisecond, kept in its own ten-slot ring
                                    // buffer indexed by rotateEventCount % 10.
                                    mapListener.rotateVelocity = rotateDelta / timeDelta;
                                    float velocity = Math.abs(mapListener.rotateVelocity);
                                    float[] velocities = mapListener.rotateVelocities;
                                    int count = controller.rotateEventCount;
                                    velocities[count % 10] = velocity;
                                    controller.rotateEventCount = count + 1;
                                    mapDelegate.addGestureMapMessage(engineId,
                                            RotateGestureMapMessage.obtain(101, rotateDelta, focusX, focusY));
                                    handled = true;
                                    mapDelegate.setGestureStatus(engineId, 6);
                                }
                            }
                        } catch (Throwable e) {
                            CrashReporter.logError(e, "GLMapGestrureDetector", "onScaleRotate");
                            e.printStackTrace();
                        }

                        // Only an accepted step moves the baseline forward, so small moves keep
                        // building up against the older event until they pass a threshold.
                        if (handled) {
                            mPrevEvent.recycle();
                            mPrevEvent = MotionEvent.obtain(event);
                        }
                    }
                }
                break;

                case MotionEvent.ACTION_CANCEL: {
                    ((ScaleRotateDetector.Listener) listener).onScaleEnd(this);
                    // A cancelled stream ends the gesture with onScaleEnd before clearing state.
                    reset();
                }
                break;

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Restart the gesture with the new pointer as the second one.
                    ScaleRotateDetector.Listener scaleListener = (ScaleRotateDetector.Listener) listener;
                    // The current gesture is ended, so the listener sees a fresh begin with the
                    // new pair.
                    scaleListener.onScaleEnd(this);
                    // reset clears the ids, so they are saved first; reset does not touch
                    // mIsTrackedPointerFirst, which still picks which old id survives.
                    final int originActionId1 = mPointerId1;
                    final int originActionId2 = mPointerId2;
                    reset();
                    // reset recycled mPrevEvent, so this event becomes the new baseline and the
                    // first ratio is 1.
                    mPrevEvent = MotionEvent.obtain(event);
                    mPointerId1 = !mIsTrackedPointerFirst ? originActionId2 : originActionId1;
                    mPointerId2 = event.getPointerId(event.getActionIndex());
                    mIsTrackedPointerFirst = false;
                    int firstValid = event.findPointerIndex(mPointerId1);
                    // If the kept id is gone or equals the new finger, another in-band pointer,
                    // excluding the new finger, takes its place.
                    if (firstValid < 0 || mPointerId1 == mPointerId2) {
                        mPointerId1 = event.getPointerId(findOtherPointer(
                                mPointerId1 != mPointerId2 ? mPointerId2 : MotionEvent.INVALID_POINTER_ID, firstValid, event));
                    }
                    setContext(event);
                    scaleListener.onScaleBegin((ScaleRotateDetector) this);
                    mGestureInProgress = true;
                }
                break;

                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerCount = event.getPointerCount();
                    int actionIndex = event.getActionIndex();
                    final int actionId = event.getPointerId(actionIndex);

                    boolean gestureEnded = false;
                    // With three or more fingers, a lifted tracked finger is replaced by another
                    // in-band finger, and the gesture restarts from this event (onScaleEnd, then
                    // onScaleBegin). If there is no replacement, the gesture ends below; an
                    // untracked finger leaving only rebaselines.
                    if (pointerCount > 2) {
                        int pointerId1 = mPointerId1;
                        if (actionId == pointerId1) {
                            int otherIndex = findOtherPointer(mPointerId2, actionIndex, event);
                            if (otherIndex >= 0) {
                                ScaleRotateDetector.Listener scaleListener = (ScaleRotateDetector.Listener) listener;
                                scaleListener.onScaleEnd(this);
                                mPointerId1 = event.getPointerId(otherIndex);
                                mIsTrackedPointerFirst = true;
                                mPrevEvent = MotionEvent.obtain(event);
                                setContext(event);
                                scaleListener.onScaleBegin((ScaleRotateDetector) this);
                                mGestureInProgress = true;
                            } else {
                                gestureEnded = true;
                            }
                        } else if (actionId == mPointerId2) {
                            int otherIndex = findOtherPointer(pointerId1, actionIndex, event);
                            if (otherIndex >= 0) {
                                ScaleRotateDetector.Listener scaleListener = (ScaleRotateDetector.Listener) listener;
                                scaleListener.onScaleEnd(this);
                                mPointerId2 = event.getPointerId(otherIndex);
                                mIsTrackedPointerFirst = false;
                                mPrevEvent = MotionEvent.obtain(event);
                                setContext(event);
                                scaleListener.onScaleBegin((ScaleRotateDetector) this);
                                mGestureInProgress = true;
                            } else {
                                gestureEnded = true;
                            }
                        }
                        // Every lift with three or more fingers rebaselines on this event.
                        mPrevEvent.recycle();
                        mPrevEvent = MotionEvent.obtain(event);
                        setContext(event);
                    } else {
                        // With two fingers, a lift always ends the pinch.
                        gestureEnded = true;
                    }

                    if (gestureEnded) {
                        // Set focus point to the remaining finger and keep tracking it.
                        setContext(event);
                        // The surviving tracked id is mPointerId2 when mPointerId1 lifted,
                        // otherwise mPointerId1. It is restored after reset as the lone tracked
                        // finger, so a later second finger can pair with it.
                        int remainingId = mPointerId1;
                        if (actionId == remainingId) {
                            remainingId = mPointerId2;
                        }
                        int remainingIndex = event.findPointerIndex(remainingId);
                        mFocusX = event.getX(remainingIndex);
                        mFocusY = event.getY(remainingIndex);
                        ((ScaleRotateDetector.Listener) listener).onScaleEnd(this);
                        reset();
                        mPointerId1 = remainingId;
                        mIsTrackedPointerFirst = true;
                    }
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Copies the event and derives the pair geometry relative to mPrevEvent, which must be
     * non-null. Example: fingers at (100,200) and (300,200) give a vector of (200,0) and a focus
     * of (200,200).
     */
    public final void setContext(MotionEvent action) {
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
        }
        mCurrEvent = MotionEvent.obtain(action);
        mCurrLen = -1.0F;
        mPrevLen = -1.0F;
        mScaleFactor = -1.0F;

        final MotionEvent prev = mPrevEvent;

        final int prevIndex1 = prev.findPointerIndex(mPointerId1);
        final int prevIndex2 = prev.findPointerIndex(mPointerId2);
        final int currIndex1 = action.findPointerIndex(mPointerId1);
        final int currIndex2 = action.findPointerIndex(mPointerId2);
        // If any tracked pointer is missing from either event, the stream is invalidated and the
        // vectors keep their old values; onScaleEnd is sent only if a gesture had begun.
        if (prevIndex1 < 0 || prevIndex2 < 0 || currIndex1 < 0 || currIndex2 < 0) {
            mInvalidGesture = true;
            if (mGestureInProgress) {
                ((ScaleRotateDetector.Listener) mOnScaleGestureListener).onScaleEnd(this);
            }
        } else {
            final float px0 = prev.getX(prevIndex1);
            final float py0 = prev.getY(prevIndex1);
            final float px1 = prev.getX(prevIndex2);
            final float py1 = prev.getY(prevIndex2);
            final float cx0 = action.getX(currIndex1);
            final float cy0 = action.getY(currIndex1);
            final float cx1 = action.getX(currIndex2);
            final float cy1 = action.getY(currIndex2);
            final float cvx = cx1 - cx0;
            final float cvy = cy1 - cy0;
            //上次两指间矢量
            mPrevFingerDiffX = px1 - px0;
            mPrevFingerDiffY = py1 - py0;
            //当前两指间的矢量
            mCurrFingerDiffX = cvx;
            mCurrFingerDiffY = cvy;

            mFocusX = cvx * 0.5f + cx0;
            mFocusY = cvy * 0.5f + cy0;
            mTimeDelta = action.getEventTime() - prev.getEventTime();

            mPressureSumPost = action.getPressure(currIndex1) + action.getPressure(currIndex2);
            mPressureSumPre = prev.getPressure(prevIndex1) + prev.getPressure(prevIndex2);
        }
    }

    /**
     * Releases both held copies and clears the flags and ids; mIsTrackedPointerFirst, the focus
     * and the screen size are left as they are.
     */
    public final void reset() {
        if (mPrevEvent != null) {
            mPrevEvent.recycle();
            mPrevEvent = null;
        }
        if (mCurrEvent != null) {
            mCurrEvent.recycle();
            mCurrEvent = null;
        }

        mSloppyGesture = false;
        mGestureInProgress = false;
        mPointerId1 = MotionEvent.INVALID_POINTER_ID;
        mPointerId2 = MotionEvent.INVALID_POINTER_ID;
        mInvalidGesture = false;
    }

    /**
     * Type of the stored listener; its callbacks are reached through casts to
     * ScaleRotateDetector.Listener.
     */
    public interface Listener {
    }

}
