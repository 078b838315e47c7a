// Stand-in for the Flutter key-event response handler type.
package io.flutter.embedding.android.d.c;

public interface a {
}
