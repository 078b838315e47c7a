/*
 * Opens a method channel named flutter/navigation on the given messenger, with
 * AlbumResult.INSTANCE, and installs a handler that acknowledges every call with null.
 */
package unnamed;

public final class NavigationChannel {
    public final MethodChannel channel;

    public NavigationChannel(MessageChannel2 messenger) {
        NavigationCallHandler handler = new NavigationCallHandler();
        channel = new MethodChannel(messenger, "flutter/navigation", AlbumResult.INSTANCE);
        channel.setMethodCallHandler(handler);
    }
}
