/*
 * Holds a `MethodChannel` reference; `ViewRequest` carries only an integer view id.
 */
package unnamed;

/**
 * The platform-views channel and the view description it carries.
 */
public final class ViewsChannel {
    public MethodChannel channel;

    public static final class ViewRequest {
        public int viewId;
    }
}
