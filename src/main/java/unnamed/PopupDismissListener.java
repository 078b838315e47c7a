/*
 * Hides the InstantVisitorActivity's maskedView with View.GONE each time the PopupWindow this
 * listener is registered on is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.garvono.shop.share.customer.InstantVisitorActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

	public final InstantVisitorActivity activity;

	public PopupDismissListener(InstantVisitorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		this.activity.maskedView.setVisibility(View.GONE);
	}
}
