/*
 * Draws a filled arrow pointing down that spans the whole bounds, using the paint inherited from
 * SolidColorDrawable. The outline is rebuilt only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

// 绘制一个向下的箭头
public final class HomeIconDrawable extends SolidColorDrawable {

    public final Path path;
    /**
     * Both start at 0, so the first draw with non-empty bounds builds the path.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    public HomeIconDrawable() {
        path = new Path();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        if (width != cachedWidth || height != cachedHeight) {
            // The shaft is 30/225 of the width in integer math; for 225×225 bounds att is 30, c is
            // about 21.2 and b about 42.4.
            int att = width * 30 / 225; //箭杆宽
            path.reset();
            float c = (float) (att * Math.sin(Math.PI / 4));
            float b = (float) (att / Math.sin(Math.PI / 4));

            // Traced for 225×225: tip (112,225), head corner (0,112), (21.2,91), shaft base
            // (97,167.6), shaft top (97,0) to (127,0), then the mirrored points back to (225,112).
            path.moveTo(width/2, height);
            path.lineTo(0, height/2);
            path.lineTo(c, height/2 - c);

            path.lineTo(width/2 - att/2, height - b - att/2);

            path.lineTo(width/2 - att/2, 0);
            path.lineTo(width/2 + att/2, 0);

            path.lineTo(width/2 + att/2, height - b - att/2);
            path.lineTo(width - c, height/2 - c);

            path.lineTo(width, height/2);

            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
