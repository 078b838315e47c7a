// Stand-in for the Flutter engine core (no Dart VM): a message executor between the project's own handlers, a renderer and a plugin registry.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.util.ArrayList;

import unnamed.EngineCallback;

public class a {
    public final DartExecutor c = new DartExecutor();
    public final FlutterRenderer renderer = new FlutterRenderer();
    private final Context context;
    private final ArrayList<EngineCallback> plugins = new ArrayList<>();

    public a(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Adding a plugin attaches it to this engine and its messenger at once. */
    public PluginRegistry getPlugins() {
        return plugin -> {
            if (!plugins.contains(plugin)) {
                plugins.add(plugin);
                plugin.onAttach(new EngineCallback.AttachArgs(context, this, c));
            }
        };
    }
}
