/*
 * A mutable holder shared by an alert's button listener and its caller. confirmed starts out
 * false.
 */
package unnamed;

/**
 * Whether the user confirmed an alert of BaseActivity2.showAlert.
 */
public final class AlertResult {
    public boolean confirmed;
}
