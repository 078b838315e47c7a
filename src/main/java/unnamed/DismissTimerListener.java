/*
 * Cancels a payment-password dialog's SMS countdown when that dialog is dismissed, so the timer
 * does not keep running afterwards.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CountDownTimer;

/**
 * @Description 计时器结束
 */
public final class DismissTimerListener implements DialogInterface.OnDismissListener {

  /**
   * 持有对象
   */
  public final MemberPayPasswordDialog dialog;

  /**
   * 构造函数
   *
   * @param dialog 持有对象
   */
  public DismissTimerListener(MemberPayPasswordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // The timer is read at dismiss time rather than at construction, and is null-checked before
    // cancelling.
    final CountDownTimer timer = dialog.smsTimer;
    if (timer != null) {
      timer.cancel();
    }
  }
}
