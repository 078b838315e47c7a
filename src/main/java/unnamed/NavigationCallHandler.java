/*
 * Answers every incoming method call with a success reply carrying null.
 */
package unnamed;

public final class NavigationCallHandler implements MethodChannel.MethodHandler {
    @Override
    public final void handleCall(DataViewHolder call, MethodReplyCallback result) {
        result.success(null);
    }
}
