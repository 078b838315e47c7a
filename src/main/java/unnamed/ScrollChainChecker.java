/*
 * Decides whether a view may still scroll during a pull; a checker with a parent passes the
 * question up the chain, so the topmost checker's offset and scrollable settle it.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class ScrollChainChecker {
    public ScrollChainChecker parent;
    public boolean scrollable = true;
    public PointF offset;

    public final boolean checkCanPtrUp(View scrollableView) {
      return (parent != null) ? parent.checkCanPtrUp(scrollableView) :NestedScrollHelper.canScrollDown(scrollableView, offset, scrollable);
    }

    public final boolean checkCanPtrDown(View view) {
      return (parent != null) ? parent.checkCanPtrDown(view) : NestedScrollHelper.canScrollUp(view, offset);
    }
  }
