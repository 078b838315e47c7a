/*
 * Detects a two-finger vertical drag and turns it into map tilt (hover) messages.
 * updateTouchPoints measures the focus point step between the previous and current events, stores
 * it in lastDelta and adds it to totalOffset. handleStartProgressEvent begins the gesture when a
 * second pointer goes down away from the screen edge. On move events, handleInProgressEvent checks
 * the tilt setting and camera lock, waits until both fingers move the same vertical way and then
 * posts HoverGestureMapMessage values. Cancel and pointer-up report onHoverEnd and reset the
 * state.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.message.HoverGestureMapMessage;

public final class TiltGestureHandler extends TwoFingerGestureDetector
{
	/**
	 * Used as lastDelta when the pointer count changed between events.
	 */
	public static final PointF ZERO_POINT = new PointF();
	public PointF currentFocus;
	/**
	 * True while a gesture that began at the screen edge waits for a move away from the edge
	 * before hover begins.
	 */
	public boolean tilting;
	public final Listener listener;
	public PointF lastDelta = new PointF();
	public PointF previousFocus;
	public final PointF totalOffset = new PointF();

	public TiltGestureHandler( Context context,MapGestureHandler.Callback tiltContext )
	{
		super( context );
		this.listener = tiltContext;
	}

	@ Override
	public final void updateTouchPoints( MotionEvent motionEvent )
	{
		super.updateTouchPoints( motionEvent );
		MotionEvent prevEvent = this.previousEvent;
		this.currentFocus = GestureUtils.getFocusPoint( motionEvent );
		this.previousFocus = GestureUtils.getFocusPoint( prevEvent );
		// When the pointer count changed, the step is zero, so a finger landing or lifting does
		// not make the focus jump. For example, a focus moving from (100,200) to (100,230) gives
		// (0,30).
		PointF pointF = (prevEvent.getPointerCount() != motionEvent.getPointerCount()) ? ZERO_POINT : new PointF(this.currentFocus.x - this.previousFocus.x, this.currentFocus.y - this.previousFocus.y);
		this.lastDelta = pointF;
		pointF = this.totalOffset;
		pointF.x += this.lastDelta.x;
		pointF.y += this.lastDelta.y;
	}

	@ Override
	public final void resetState()
	{
		super.resetState();
		this.tilting = false;
	}

	@ Override
	public final void handleInProgressEvent( int action,MotionEvent motionEvent )
	{
		Listener listener = this.listener;
		switch( action )
		{
			case 2:
			{
				this.updateTouchPoints(motionEvent);
				// A move is processed only when the current-to-previous pressure ratio exceeds
				// 0.67.
				if(this.currentPressure / this.previousPressure > 0.67f)
				{
					MapGestureHandler.Callback callback = (MapGestureHandler.Callback) listener;
					MapGestureHandler map = callback.owner;
					EAMapPlatformGestureInfo gestureInfo = callback.gestureInfo;
					gestureInfo.mGestureState = 2;
					gestureInfo.mGestureType = 6;
					float x = this.currentEvent.getX();
					float y = this.currentEvent.getY();
					gestureInfo.mLocation = new float[] {x, y};
					boolean tiltEnabled;
					try {
						// If reading the setting throws, the error is logged and tilt is treated
						// as disabled.
						tiltEnabled = map.mapDelegate.getUiSettings().isTiltGesturesEnabled();
					} catch (Throwable e) {
						CrashReporter.logError(e, "GLMapGestrureDetector", "onHove");
						e.printStackTrace();
						tiltEnabled = false;
					}
					boolean shouldContinue = true;
					if (tiltEnabled) {
						IAMapDelegate mAMapDelegate = map.mapDelegate;
						int engineId = mAMapDelegate.getEngineIDWithGestureInfo(gestureInfo);
						// A locked camera degree or a gesture count over 3 stops processing and
						// keeps the old previousEvent, so the next step is measured from it.
						if (mAMapDelegate.isLockMapCameraDegree(engineId) || map.gestureCount > 3) {
							shouldContinue = false;
						} else {
							x = this.lastDelta.x;
							y = this.lastDelta.y;
							if(!map.hoverStarted)
							{
								PointF firstDelta = new PointF(this.firstDeltaX, this.firstDeltaY);
								PointF secondDelta = new PointF(this.secondDeltaX, this.secondDeltaY);
								// both fingers must move vertically in the same direction
								boolean sameDirection = (firstDelta.y > 10.0f && secondDelta.y > 10.0f) || (firstDelta.y < -10.0f && secondDelta.y < -10.0f);
								// Hover starts only when both fingers moved more than 10 px the
								// same vertical way and the focus step is over 10 px vertically
								// and under 10 px horizontally.
								if(sameDirection && Math.abs(y) > 10.0f && Math.abs(x) < 10.0f)
								{
									map.hoverStarted = true;
								}
							}
							if(map.hoverStarted)
							{
								map.hoverStarted = true;
								// The vertical step divided by 6 is the tilt amount. A 30 px step
								// sends 5, while steps of 6 px or less give |tilt| ≤ 1 and send
								// nothing.
								float tilt = y / 6.0f;
								if(Math.abs(tilt) > 1.0f)
								{
									mAMapDelegate.addGestureMapMessage(engineId, HoverGestureMapMessage.obtain(101, tilt));
									map.hoverCount++;
								}
							}
						}
					}
					if(shouldContinue)
					{
						// The old event is recycled and replaced with a copy of this one, so the
						// next step is measured from this move.
						previousEvent.recycle();
						previousEvent = MotionEvent.obtain(motionEvent);
					}
				}
			}return;
			case 3:
			{
				// onHoverEnd is reported only when no edge-started gesture is still pending.
				if(!tilting)
				{
					((MapGestureHandler.Callback)listener).onHoverEnd(this);
				}
				resetState();
			}return;
			case 6:
			{
				updateTouchPoints(motionEvent);
				if(!tilting)
				{
					((MapGestureHandler.Callback)listener).onHoverEnd(this);
				}
				resetState();
			}return;
		}
	}

	@ Override
	public final void handleStartProgressEvent( int action,MotionEvent motionEvent,int width,int height )
	{
		Listener listener = this.listener;
		switch( action )
		{
			case 2:
			{
				if(tilting && !isEdgeTouch(width, height, motionEvent))
				{
					tilting = false;
					gestureInProgress = ((MapGestureHandler.Callback)listener).onHoverBegin(this);
				}
			}break;
			case 5:
			{
				resetState();
				// previousEvent must exist before updateTouchPoints, which reads it to find the
				// previous focus point.
				previousEvent = MotionEvent.obtain(motionEvent);
				timeDelta = 0;
				updateTouchPoints(motionEvent);
				if(!(tilting = isEdgeTouch(width, height, motionEvent)))
				{
					gestureInProgress = ((MapGestureHandler.Callback)listener).onHoverBegin(this);
				}
			}break;
		}
	}

	public interface Listener
	{
	}
}
