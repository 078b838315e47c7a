/*
 * Presenter for a PlateSetView that only hands its context to the base presenter.
 */
package unnamed;

import android.content.Context;

public final class ContextPresenter extends BasePresenter4<PlateSetView, Object> {
  public ContextPresenter(Context context) {
    super(context);
  }
}
