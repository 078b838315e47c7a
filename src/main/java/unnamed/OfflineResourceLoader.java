/*
 * Inflates a layout with no parent ViewGroup, so the root's layout_ attributes from the XML are
 * not applied.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class OfflineResourceLoader {
    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
