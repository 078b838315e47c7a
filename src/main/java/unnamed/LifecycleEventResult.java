/*
 * Holds a kind number and accepts Flutter's reply to a lifecycle event without acting on it.
 */
package unnamed;

/**
 * Answer to the lifecycle event sent to Flutter; the native side has nothing left to do with it.
 */
public final class LifecycleEventResult implements RouterMessages.FlutterRouterApi.Reply {
    public final int kind;

    public LifecycleEventResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
    }
}
