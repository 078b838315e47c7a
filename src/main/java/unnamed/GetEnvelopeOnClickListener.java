/*
 * Holds an owner whose replaceable handler carries out the click action.
 */
package unnamed;

/**
 * The "get envelope" click of a message: it runs its owner's handler (ClickHandler5 case 4).
 */
public final class GetEnvelopeOnClickListener {
    public Owner owner;

    public static final class Owner {
        public Handler handler;
    }

    public interface Handler {
        void execute();
    }
}
