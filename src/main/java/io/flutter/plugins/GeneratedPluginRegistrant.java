/*
 * Adds the app's two Flutter plugins to an engine's plugin registry. Each add sits in its own try
 * block, so an exception from one is logged under TAG and the other is still added.
 */
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

import unnamed.FlutterRouterPlugin;
import unnamed.SharedPreferencesPlugin;

/**
 * Registers the app's Flutter plugins with an engine.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new FlutterRouterPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin flutter_router", e);
        }
        try {
            flutterEngine.getPlugins().add(new SharedPreferencesPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin shared_preferences_android", e);
        }
    }
}
