/*
 * Callback pair for an action that was either cancelled or completed.
 */
package unnamed;

public interface ActionCallback {

    void onCancel();

    void onComplete();
}
