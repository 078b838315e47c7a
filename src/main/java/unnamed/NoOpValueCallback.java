/*
 * A WebView value callback that ignores every value it receives.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class NoOpValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object o) { }
}
