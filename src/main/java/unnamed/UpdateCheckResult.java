/*
 * Holds a single public flag that stays false until whoever runs the check sets it.
 */
package unnamed;

/**
 * Whether the offline-map update check found newer map data.
 */
public final class UpdateCheckResult {
    public boolean hasUpdate;
}
