package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewLayoutHelper extends ViewLayoutHelperBase {

    /**
     * Shared by all instances and never set back to true. After one failure, every later call does
     * nothing.
     */
    public static boolean useNativeLayout = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottomCompat(View view, int left, int top, int right, int bottom) {
        if (useNativeLayout) {
            // Hidden API; stop calling it once it turns out to be missing.
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                useNativeLayout = false;
            }
        }
    }
}
