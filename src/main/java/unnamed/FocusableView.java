/*
 * Plain FrameLayout subclass with only the context constructor, so it cannot be inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Layout that wraps a platform view; its focus changes are reported to Flutter.
 */
public class FocusableView extends FrameLayout {
    public FocusableView(Context context) {
        super(context);
    }
}
