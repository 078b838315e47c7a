/*
 * PopupWindow that reads styled attributes from the AppCompat PopupWindow styleable in its
 * constructor, applying an overlap-anchor flag when one is present and a background drawable. The
 * drop-down and update overrides only delegate to PopupWindow and are final.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class StyledPopupWindow
    extends PopupWindow
{
  public StyledPopupWindow(Context context, AttributeSet attrs,
                           int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);

    // The array must be recycled after the last read below; reading from it after recycle is not
    // allowed.
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
                                                           androidx.appcompat.R.styleable.PopupWindow,
                                                           defStyleAttr,
                                                           defStyleRes);
    if (typedArray.hasValue(2)) {
      setOverlapAnchor(typedArray.getBoolean(2, false));
    }
    Drawable background;
    if (typedArray.hasValue(0)) {
      // A non-zero resource id is loaded through ResourceDrawables. Id 0 or a missing attribute
      // falls back to the array's own drawable, which is null when the attribute is absent.
      int id = typedArray.getResourceId(0, 0);
      if (id != 0) {
        background = ResourceDrawables.getDrawable(context, id);
      } else {
        background = typedArray.getDrawable(0);
      }
    } else {
      background = typedArray.getDrawable(0);
    }
    setBackgroundDrawable(background);
    typedArray.recycle();
  }

  @Override
  public final void showAsDropDown(View anchor, int xOff, int yOff)
  {
    super.showAsDropDown(anchor, xOff, yOff);
  }

  @Override
  public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity)
  {
    super.showAsDropDown(anchor, xoff, yoff, gravity);
  }

  @Override
  public final void update(View anchor, int xoff, int yoff, int width, int height)
  {
    super.update(anchor, xoff, yoff, width, height);
  }
}
