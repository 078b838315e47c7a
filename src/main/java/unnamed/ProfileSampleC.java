package unnamed;

/**
 * An LTE cell.
 */
public final class ProfileSampleC extends CellRecord {
}
