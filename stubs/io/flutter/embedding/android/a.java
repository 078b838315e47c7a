// Stand-in for the Flutter view (nothing is rendered): a plain layout that takes pointer icons and knows its UI host.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.FlutterUiHost;
import unnamed.PointerIconDelegate;

public class a extends FrameLayout implements PointerIconDelegate.PointerIconSetter {
    public FlutterUiHost c;
    public Object d;

    public a(Context context) {
        super(context);
    }
}
