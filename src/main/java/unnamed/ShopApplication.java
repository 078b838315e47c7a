/*
 * Installs MultiDex as soon as the base context is attached, before the application's onCreate
 * runs.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ShopApplication extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }
}
