/*
 * View that fills its whole area with one anti-aliased paint, which the constructor sets to
 * LIGHT_GRAY.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class SolidColorView extends View {
    public static final int LIGHT_GRAY = Color.argb(255, 235, 235, 235);
    public static final int DARK_GRAY = Color.argb(255, 21, 21, 21);
    public final Paint paint = new Paint();

    public SolidColorView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(LIGHT_GRAY);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // The rectangle is sized from the current width and height on every draw, so it follows
        // any resize.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), paint);
    }
}
