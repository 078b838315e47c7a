/*
 * Reads and writes a view's alpha, preferring transition alpha and falling back to plain alpha
 * when that method is missing at run time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Helper for accessing features in {@link View}.
 */
public class ViewAlphaHelper extends AppUtils {

    /**
     * The flag is static, so one NoSuchMethodError switches every instance to plain alpha for the
     * rest of the process.
     */
    public static boolean transitionAlphaSupported = true;

    @SuppressLint("NewApi")
    @Override
    public float getViewAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // This call then falls through to plain alpha as well.
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    @Override
    public void setViewAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                // Returning here keeps plain alpha from also being written.
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
