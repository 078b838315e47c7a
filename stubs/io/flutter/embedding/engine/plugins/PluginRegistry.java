// Stand-in for the Flutter engine's plugin registry.
package io.flutter.embedding.engine.plugins;

import unnamed.EngineCallback;

public interface PluginRegistry {
    void add(EngineCallback plugin);
}
