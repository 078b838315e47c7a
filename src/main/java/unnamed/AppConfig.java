/*
 * Keeps one lazily created process-wide instance whose preferences come from the private
 * "app_config" file; the two flags are plain fields that start false on each new instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garvono.shop.share.AppApplication;

/**
 * App-wide settings: the saved preferences and the switches of the hidden debug mode.
 */
public final class AppConfig {
    public static AppConfig instance;

    public final SharedPreferences preferences;
    public boolean debugMode;
    public boolean backdoorOpen;

    public AppConfig(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot create separate instances; AppApplication.instance must
     * already be set, because the constructor calls getSharedPreferences on it.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(AppApplication.instance);
        }
        return instance;
    }
}
