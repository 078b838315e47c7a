/*
 * The text and locale are ignored; the error reply carries the code "error", a message and null
 * details.
 */
package unnamed;

/**
 * Spell checking for Flutter text fields. No spell checker service is bound, so every request is
 * answered with an error.
 */
public final class SpellCheckPlugin implements SpellCheckChannel.SpellCheckHandler {
    public final void initiateSpellCheck(String text, String locale, MethodReplyCallback result) {
        result.error("error", "No spell checker is available", null);
    }
}
