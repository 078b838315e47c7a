/*
 * Timer task that scrolls a WheelView toward an offset in shrinking steps. Each run moves
 * totalScrollY by a tenth of the remaining distance, at least one pixel in the right direction,
 * and posts message 1000. Once at most one pixel remains, or a non-looping wheel would pass its
 * first or last item, the task cancels further runs through the wheel and posts message 3000
 * instead.
 */
package unnamed;

import com.bg.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final WheelView wheelView;
    public final int initialDistance;
    public int remainingDistance;
    public int step;

    public WheelFlingTask(WheelView wheelView, int initialDistance) {
        this.wheelView = wheelView;
        this.initialDistance = initialDistance;
        // Integer.MAX_VALUE marks that no run has happened yet; the first run loads
        // initialDistance.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialDistance;
        }
        // Example: 50 remaining gives a step of 5, leaving 45, then a step of 4. With 7 remaining
        // the step truncates to 0 and is forced to 1.
        step = (int) (remainingDistance * 0.1f);

        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // Checked before moving, so the final one pixel or less is not scrolled.
        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(3000);
            return;
        }
        wheelView.totalScrollY = wheelView.totalScrollY + step;

        // 如果条目超过最大限制
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
            // Limits: top is -initPosition × itemHeight and bottom is (count - 1 - initPosition) ×
            // itemHeight. A step that reaches either limit is undone before stopping.
            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = wheelView.totalScrollY - step;
                wheelView.cancelFuture();
                wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.handler.sendEmptyMessage(1000);
        remainingDistance -= step;
    }
}
