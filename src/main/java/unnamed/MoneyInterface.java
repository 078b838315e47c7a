/*
 * The callback carries no value, so a listener has to read the new amount elsewhere.
 */
package unnamed;

/**
 * Told each time the amount view has recalculated the payable amount.
 */
public interface MoneyInterface {
    void onAmountChanged();
}
