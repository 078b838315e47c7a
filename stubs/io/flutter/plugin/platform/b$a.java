// Stand-in for the Flutter platform-views controller's per-view handle.
package io.flutter.plugin.platform;

public class b$a {
    public final b this$0;

    public b$a(b controller) {
        this.this$0 = controller;
    }
}
