/*
 * Only a settable handler slot; whoever assigns handler receives each cursor name.
 */
package unnamed;

/**
 * The mouse-cursor channel: Flutter names the pointer icon to show, and handler applies it.
 */
public final class PointerIconChannel {
    public Handler handler;

    public interface Handler {
        void applyPointerIcon(String name);
    }
}
