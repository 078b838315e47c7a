/*
 * Holds a delete-confirmation button in a countdown: the label shows the seconds left once per
 * second, and when time runs out the button is enabled and turned the primary color.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garvono.shop.share.R;

public final class CountdownTimerCallback extends CountDownTimer {
    public final DeleteConfirmDialog owner;

    public CountdownTimerCallback(DeleteConfirmDialog owner) {
        // The countdown lasts 5300 ms and ticks every 1000 ms.
        super(5300L, 1000L);

        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        final DeleteConfirmDialog owner = this.owner;
        owner.setConfirmText("确定");

        TextView confirmButton = owner.confirmText;
        confirmButton.setEnabled(true);
        int primaryColor = DisplayUtils.getColor(owner.getContext(), R.color.colorPrimary);
        confirmButton.setTextColor(primaryColor);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks under 800 ms are skipped, so the label never shows 0.
        if (millisUntilFinished < 800L)
            return;

        // Integer division: 4300 ms shows 4.
        long second = millisUntilFinished / 1000;
        owner.setConfirmText(String.format("确定(%d)", second));
    }
}
