package unnamed;

/**
 * ≈ androidx.cardview CardViewDelegate (package-private there): the card a CardViewDelegate works on.
 */
public interface CardViewHost {
}
