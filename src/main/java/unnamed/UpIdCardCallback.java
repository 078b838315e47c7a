/*
 * Logs the result under a fixed tag and prefix, casting it to String first.
 */
package unnamed;

public final class UpIdCardCallback implements ResultCallback2 {
    @Override
    public final void onResult(Object obj) {
        TextStyler.logConcat("onCancel ---->> result : ", (String) obj, "UpIDCardController");
    }
}
