/*
 * When posted and run, empties the back and forward history of the WebView it was built with.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Runs shortly after a page reloaded by a new intent has started loading: the web view forgets
 * the page it showed before, so back leaves the screen instead of returning to it.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final WebView webView;

    public DelayedAction(int kind, Object target, WebView webView) {
        this.kind = kind;
        this.target = target;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // WebView methods belong on the UI thread, so this task is to be posted to the view or to
        // a main-thread handler.
        webView.clearHistory();
    }
}
