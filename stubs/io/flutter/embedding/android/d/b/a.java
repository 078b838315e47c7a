// Stand-in for the Flutter key-event responder callback: told whether the framework handled a key.
package io.flutter.embedding.android.d.b;

public interface a {
    void a(boolean handled);
}
