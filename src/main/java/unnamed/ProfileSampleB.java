package unnamed;

/**
 * A CDMA cell.
 */
public final class ProfileSampleB extends CellRecord {
}
