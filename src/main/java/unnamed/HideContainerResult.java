/*
 * Ignores whatever reply value arrives; kind is stored at construction and never changed.
 */
package unnamed;

/**
 * Answer to onContainerHide sent to Flutter; the native side has nothing left to do with it.
 */
public final class HideContainerResult implements RouterMessages.FlutterRouterApi.Reply {
    public final int kind;

    public HideContainerResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
    }
}
