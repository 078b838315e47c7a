package unnamed;

/**
 * A GSM cell.
 */
public final class GeoPointRecord extends CellRecord {
}
