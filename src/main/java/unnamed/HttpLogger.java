/*
 * Passes each HTTP library log message to the app logger at info level under the "ShopShare" tag.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.HttpInterface;

public final class HttpLogger implements HttpInterface.LogInterface {

    @Override
    public final void log(String msg) {
        Logger2.log(Log.INFO, "ShopShare", msg);
    }
}
