/*
 * Reply callback that receives Flutter's answer and discards it, keeping only the kind it was
 * built with.
 */
package unnamed;

/**
 * Answer to onContainerShow sent to Flutter; the native side has nothing left to do with it.
 */
public final class ShowContainerResult implements RouterMessages.FlutterRouterApi.Reply {
    public final int kind;

    public ShowContainerResult(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
    }
}
