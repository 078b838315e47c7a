package unnamed;

/**
 * The delegate always receives null, never the incoming reply. Only kind 0 checks for a null
 * delegate; other kinds throw NullPointerException without one.
 */
public final class CallbackDispatcher4 implements Callback.Handler.Reply, MessageBridge.ReplyCallback {
    public final int kind;
    public final Callback.Handler.Reply delegate;

    public CallbackDispatcher4(Callback.Handler.Reply delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(Object reply) {
        switch(this.kind) {
            case 0:
                if (this.delegate != null) {
                    this.delegate.onResult(null);
                }

                return;
            case 1:
                this.delegate.onResult(null);
                return;
            default:
                this.delegate.onResult(null);
        }
    }
}
