/*
 * Result callback that only logs its result, cast to String, under a fixed tag.
 */
package unnamed;

public final class IdCardResultCallback implements ResultCallback2 {
    @Override
    public final void onResult(Object o) {
        TextStyler.log("onCancel ---->> result : ", (String) o, "UpIDCardController");
    }
}
