/*
 * Holds an optional share view and forwards notifyListener to its onShare, doing nothing when the
 * view is null.
 */
package unnamed;

public final class ListenerHolder {
    public final WebShareView shareView;

    public ListenerHolder(WebShareView webShareView) {
        this.shareView = webShareView;
    }

    public final void notifyListener() {
        WebShareView webShareView = this.shareView;
        if (webShareView != null) {
            webShareView.onShare();
        }
    }
}
