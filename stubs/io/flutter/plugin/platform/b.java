// Stand-in for the Flutter platform-views controller: the text-input plugin and the platform-views channel it reports focus on.
package io.flutter.plugin.platform;

import io.flutter.plugin.editing.d;

import unnamed.ViewsChannel;

public class b {
    public d f;
    public ViewsChannel g;
}
