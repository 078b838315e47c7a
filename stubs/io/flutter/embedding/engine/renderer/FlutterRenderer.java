// Stand-in for the Flutter renderer (nothing is drawn): keeps the UI-displayed listeners.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;

import unnamed.ActionCallback;

public class FlutterRenderer {
    private final ArrayList<ActionCallback> displayListeners = new ArrayList<>();

    public void removeIsDisplayingFlutterUiListener(ActionCallback listener) {
        displayListeners.remove(listener);
    }
}
