/*
 * Plain View that only sets its minimum width and height from the constructor and keeps the given
 * kind in a public final field.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * View that shows one Flutter image layer of a given size over a platform view.
 */
public class OverlayImageView extends View {
    public final int kind;

    public OverlayImageView(Context context, int width, int height, int kind) {
        super(context);
        this.kind = kind;
        setMinimumWidth(width);
        setMinimumHeight(height);
    }
}
