/*
 * A reply handler that ignores whatever comes back from Flutter.
 */
package unnamed;

/**
 * Answer to removeRoute sent to Flutter; the native side has nothing left to do with it.
 */
public final class RemoveRouteResult implements RouterMessages.FlutterRouterApi.Reply {
    public final int kind;

    public RemoveRouteResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
    }
}
