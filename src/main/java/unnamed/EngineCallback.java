/*
 * Receives notice when a Flutter engine is attached or detached; AttachArgs bundles the context,
 * engine and message channel passed on attach.
 */
package unnamed;

import android.content.Context;

public interface EngineCallback {
    void onAttach(AttachArgs attachArgs);

    void onDetach();

    final class AttachArgs {
        public final Context context;
        public final io.flutter.embedding.engine.a engine;
        public final MessageChannel2 binding;

        public AttachArgs(Context context, io.flutter.embedding.engine.a engine, MessageChannel2 dartEntry) {
            this.context = context;
            this.engine = engine;
            this.binding = dartEntry;
        }

    }
}
