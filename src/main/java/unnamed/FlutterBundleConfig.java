/*
 * Holds the names and paths for loading a Flutter bundle, filling in defaults for missing values.
 */
package unnamed;

public final class FlutterBundleConfig {
    public final String dataDir;
    public final String libraryName;
    public final String assetsDir;
    public final String settingsPath;
    public final boolean debugMode;

    public FlutterBundleConfig(
            String libraryName,
            String assetsDir,
            String settingsPath,
            String dataDir,
            boolean debugMode) {
        // A null library or assets name falls back to a default, and a null settingsPath becomes
        // an empty string; dataDir is kept as given. The parameter order differs from the field
        // order.
        String str = libraryName == null ? "libapp.so" : libraryName;
        this.libraryName = str;
        str = assetsDir == null ? "flutter_assets" : assetsDir;
        this.assetsDir = str;
        this.dataDir = dataDir;
        str = (settingsPath == null) ? "" : settingsPath;
        this.settingsPath = str;
        this.debugMode = debugMode;
    }
}
