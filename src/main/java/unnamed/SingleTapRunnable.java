/*
 * Deferred single-tap dispatch: when run, it reads the stored MotionEvent's x and y and passes
 * them to the owner's gestureHandler.
 */
package unnamed;

import android.view.MotionEvent;

public final class SingleTapRunnable implements Runnable {

    public final GestureOwner owner;
    public final MotionEvent event;

    public SingleTapRunnable(GestureOwner r, MotionEvent e) {
        owner = r;
        event = e;
    }

    @Override
    public void run() {
        MotionEvent e = event;

        //dispatch single tap
        try {
            final float x = e.getX();
            final float y = e.getY();
            owner.gestureHandler.addGestureSingleTapMessage(x, y);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
