/*
 * Runnable that removes the owner's popup view from its container and clears both its visible and
 * animating flags.
 */
package unnamed;

public final class PopupDismissTask implements Runnable {
    public final PopupHost owner;

    public PopupDismissTask(PopupHost popupHost) {
        this.owner = popupHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PopupHost popup = this.owner;
        popup.container.removeView(popup.popupView);
        popup.visible = false;
        popup.animating = false;
        popup.getClass();
    }
}
