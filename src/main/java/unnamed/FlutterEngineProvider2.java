/*
 * Declares one accessor whose return type is the engine package's class a.
 */
package unnamed;

public interface FlutterEngineProvider2 {
    io.flutter.embedding.engine.a getFlutterEngine();
}
