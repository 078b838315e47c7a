/*
 * Holds a splash drawable with a fixed FIT_XY scale type and a 500 ms duration. Its nested
 * ImageView shows a drawable with that same scaling.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

@Deprecated
public final class SplashConfig implements RootNode {
    public SplashConfig(Drawable drawable) {
        this.drawable = drawable;
        this.scaleType = ImageView.ScaleType.FIT_XY;
        // Both values are fixed here; the constructor takes only the drawable.
        this.durationMillis = 500L;
    }

    public SplashImageView splashView;

    public final Drawable drawable;

    public final long durationMillis;

    public final ImageView.ScaleType scaleType;

    public static final class SplashImageView extends ImageView {


        public SplashImageView(Context context) {
            super(context, null, 0);
        }

        /**
         * Scale type is forced to FIT_XY on every call, whatever the caller passes.
         */
        public final void setSplashDrawable(Drawable drawable) {

            setScaleType(ImageView.ScaleType.FIT_XY);
            setImageDrawable(drawable);
        }
    }
}
