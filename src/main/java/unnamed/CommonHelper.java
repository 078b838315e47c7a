/*
 * Static helpers for list screens and forms: a default item animator for recycler views, reading a
 * whole number from a text field, debug logging, and naming a camera facing code.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers shared by the list screens and forms.
 */
public final class CommonHelper {

    public static void useDefaultItemAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Setting up consists only of installing the default item animator.
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        useDefaultItemAnimator(recyclerView);
    }

    /**
     * The whole number typed in a field; null when it is blank or not a number.
     */
    public static Integer parseIntText(TextView view) {
        // Trimmed first, so " 42 " gives 42. Text such as "4.2", or a number past
        // Integer.MAX_VALUE, throws NumberFormatException and gives null.
        String text = view.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void logDebug(String message, int value, String tag) {
        // Message "zoom" with value 3 logs "zoom: 3" under the given tag.
        Log.d(tag, message + ": " + value);
    }

    /**
     * The name of a camera facing code: 1 is the back camera, 2 the front one.
     */
    public static String cameraName(int facing) {
        // Any code other than 2, including 1 and unknown values, is reported as BACK.
        return facing == 2 ? "FRONT" : "BACK";
    }
}
