// Stand-in for the Flutter engine (no Dart VM, no libflutter.so); see io.flutter.embedding.engine.a.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine extends a {
    public FlutterEngine(Context context) {
        super(context);
    }
}
