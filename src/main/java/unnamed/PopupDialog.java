/*
 * Minimal contract for a dialog that can be shown, queried, dismissed and configured.
 */
package unnamed;

public interface PopupDialog {
    boolean isShowing();
    void dismiss();
    DialogConfig getDialogConfig();
    void show();
}
