/*
 * A spinner adapter contract that adds getDropDownViewTheme, the theme to use for its drop-down
 * views.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * A SpinnerAdapter that also supplies the theme for its drop-down views.
 */
public interface ThemedSpinnerAdapter extends SpinnerAdapter {

    void a();

    Resources.Theme getDropDownViewTheme();
}
