/*
 * A reply callback that ignores the value Flutter sends back.
 */
package unnamed;

/**
 * Answer to onBackPressed sent to Flutter; the native side has nothing left to do with it.
 */
public final class BackPressedResult implements RouterMessages.FlutterRouterApi.Reply {
    @Override
    public final void reply(Object reply) {
    }
}
