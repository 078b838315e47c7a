package unnamed;

/**
 * A WCDMA cell.
 */
public final class ProfileSampleD extends CellRecord {
}
