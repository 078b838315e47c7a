package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ResourceDrawables {
    public static final Object lock;

    static {
        new ThreadLocal<>();
        new WeakHashMap<>(0);
        lock = new Object();
    }

    /**
     * Resolves through the ResourceManagerInternal instance on every call; this class caches nothing
     * itself.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
