/*
 * Shows short, centered toasts by reusing one shared Toast instance; null or empty text is
 * ignored, and nothing appears until the static toast field has been set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

    public static Context context;
    public static Toast toast;

    public static void showToast(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }

        if (toast != null) {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(info);
            toast.show();
        }

    }
}
