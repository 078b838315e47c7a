package unnamed;

/**
 * Marks the screen that hosts the bank card list; the card actions act on it directly.
 */
public interface BankCardListener {
}
