/*
 * Logs the cancel result, cast to String, with a fixed label.
 */
package unnamed;

public final class CancelResultCallback implements ResultCallback2 {
    @Override
    public final void onResult(Object result) {
        Interpolation.log("onCancel ---->> result : ", (String) result, "UpIDCardController");
    }
}
