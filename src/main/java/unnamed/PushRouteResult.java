/*
 * reply ignores its argument, so any answer from Flutter, null included, is dropped.
 */
package unnamed;

/**
 * Answer to pushRoute sent to Flutter; the native side has nothing left to do with it.
 */
public final class PushRouteResult implements RouterMessages.FlutterRouterApi.Reply {
    public final int kind;

    public PushRouteResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
    }
}
