/*
 * Adapts a reply into a call on a FlutterRouterApi reply, always forwarding null whatever value
 * arrived.
 */
package unnamed;

public final class CallbackDispatcher4 implements RouterMessages.FlutterRouterApi.Reply, MessageChannel.ReplyCallback {
    public final int kind;
    public final RouterMessages.FlutterRouterApi.Reply delegate;

    public CallbackDispatcher4(RouterMessages.FlutterRouterApi.Reply delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void reply(Object reply) {
        // The entry points of both interfaces end in onResult2.
        onResult2(reply);
    }

    @Override
    public final void onResult2(Object reply) {
        switch(this.kind) {
            // Only kind 0 checks for a missing delegate; kind 1 and all other kinds need a
            // non-null one.
            case 0:
                if (this.delegate != null) {
                    this.delegate.reply(null);
                }

                return;
            case 1:
                this.delegate.reply(null);
                return;
            default:
                this.delegate.reply(null);
        }
    }
}
