/*
 * Listens on the "flutter/spellcheck" method channel. "SpellCheck.initiateSpellCheck" calls are
 * forwarded to the handler, which must be a SpellCheckPlugin, with the text and locale taken from
 * the first two list arguments. Other method names get notImplemented, and an
 * IllegalStateException from the handler is sent back as an "error" result.
 */
package unnamed;

import java.util.ArrayList;

public final class SpellCheckChannel {
    public SpellCheckHandler handler;

    public interface SpellCheckHandler {
    }

    public SpellCheckChannel(MessageChannel2 binaryMessenger) {
        super();
        final MethodChannel.MethodHandler defaultHandler = new MethodChannel.MethodHandler() {
            @Override
            public final void handleCall(DataViewHolder methodCall, MethodReplyCallback result) {
                // While no handler is set, calls return without sending any reply.
                if (SpellCheckChannel.this.handler == null) {
                    return;
                }
                String method = (String) methodCall.root;
                Object args = methodCall.data;
                if (!method.equals("SpellCheck.initiateSpellCheck")) {
                    result.notImplemented();
                } else {
                    try {
                        String text = (String) ((ArrayList<Object>) args).get(0);
                        String locale = (String) ((ArrayList<Object>) args).get(1);
                        ((SpellCheckPlugin) SpellCheckChannel.this.handler).initiateSpellCheck(text, locale, result);
                    } catch (IllegalStateException exception) {
                        result.error("error", exception.getMessage(), null);
                    }
                }
            }
        };
        // The handler is registered in the constructor, so the channel answers as soon as the
        // object exists.
        new MethodChannel(binaryMessenger, "flutter/spellcheck", PrefsCodec.INSTANCE).setMethodCallHandler(defaultHandler);
    }
}
