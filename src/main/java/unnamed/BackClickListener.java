/*
 * Click handler that finishes the activity behind the given TitleView's context and then applies
 * the exit animation pair.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

public final class BackClickListener implements View.OnClickListener {
  public final TitleView titleView;

  public BackClickListener(TitleView titleView) {
    this.titleView = titleView;
  }

  // Closes the hosting activity with the exit animation.
  @Override
  public void onClick(View v) {
    // Nothing happens when the view's context is not itself an Activity, for example a wrapper
    // context.
    if (titleView.getContext() instanceof Activity) {
      Activity activity = (Activity) titleView.getContext();
      activity.finish();
      // Called right after finish() so the animation pair replaces the default transition for this
      // close.
      activity.overridePendingTransition(R.anim.anim_activity_exit_in, R.anim.anim_activity_exit_out);
    }
  }
}
