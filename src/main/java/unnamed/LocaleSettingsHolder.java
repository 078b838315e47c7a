/*
 * The first getInstance call creates one LocaleSettings from a default Builder, and later calls
 * return that stored object.
 */
package unnamed;

public final class LocaleSettingsHolder {

    public static LocaleSettings instance;

    public static LocaleSettings getInstance() {
        if( instance == null )
        {
            LocaleSettings.Builder builder = new LocaleSettings.Builder();
            instance = new LocaleSettings(builder);
        }
        return instance;
    }

}
