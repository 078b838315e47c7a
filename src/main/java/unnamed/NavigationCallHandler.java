package unnamed;

/**
 * Replies success with null for every method, whatever its name or arguments.
 */
public final class NavigationCallHandler implements MethodChannel.MethodCallHandler {
    @Override
    public final void onMethodCall(DataViewHolder call, MethodReplyCallback result) {
        result.success(null);
    }
}
