/*
 * Singleton that holds the map SDK's city list, the download path and the update callbacks. The
 * first getInstance call builds it with the application context, and OfflineStore and the static
 * storagePath are set up then. City lookups and the update loop lock on the instance, which guards
 * the cities list. needsUpdate and isNewerVersion are static and compare a stored version against
 * the static latestVersion.
 */
package unnamed;

import android.content.Context;

import com.amap.api.col._3sl.ax;

import java.io.File;
import java.util.ArrayList;

/**
 * The offline maps of the map SDK: the cities, their stored records, where downloads go, and who
 * is told about updates. latestVersion is the newest map data version known (none without a map
 * server).
 */
public final class OfflineMapManager {
    public static String latestVersion = "";
    public static String storagePath = "";
    private static OfflineMapManager instance;

    public final Context context;
    public final OfflineStore store;
    public final ArrayList<ax> cities = new ArrayList<>();
    public DownloadListener listener;
    public CityCallback callback;
    public VerifyCallback verifyCallback;

    private OfflineMapManager(Context context) {
        // The application context is kept, so the singleton holds no Activity that called
        // getInstance.
        this.context = context.getApplicationContext();
        this.store = OfflineStore.getInstance(context);
        // storagePath is static but is set from here, so it stays empty until the first
        // getInstance call.
        storagePath = MapCameraUtils.getDownloadPath(context);
    }

    public static synchronized OfflineMapManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineMapManager(context);
        }
        return instance;
    }

    /** The city whose pinyin or adcode is name, or null. */
    public synchronized ax findCity(String name) {
        for (ax city : cities) {
            if (name.equals(city.getPinyin()) || name.equals(city.getAdcode())) {
                return city;
            }
        }
        return null;
    }

    public void prepare() {
        // Creates the directory and any missing parents. The boolean result is ignored, so a
        // failure passes silently.
        new File(storagePath).mkdirs();
    }

    /** Starts downloading every city that has a newer version. */
    public synchronized void downloadUpdate() {
        for (ax city : cities) {
            if (city.g == city.j.code) {
                city.l(0);
            }
        }
    }

    /** Whether the data stored under path, of the given version, is older than the newest known. */
    public static boolean needsUpdate(String path, String version) {
        // Both conditions must hold: a path that is not a directory, or an empty latestVersion,
        // always gives false.
        return new File(path).isDirectory() && isNewerVersion(latestVersion, version);
    }

    /** Compares versions as numbers when both are digits, else as text. */
    public static boolean isNewerVersion(String newer, String older) {
        // An empty or null side means "not newer", so an unknown version never triggers an update.
        if (newer == null || older == null || newer.isEmpty() || older.isEmpty()) {
            return false;
        }
        if (newer.matches("\\d+") && older.matches("\\d+")) {
            // BigInteger keeps long digit strings from overflowing. For example, "10" against "9"
            // is newer here, while a text compare would rank "9" above "10".
            return new java.math.BigInteger(newer).compareTo(new java.math.BigInteger(older)) > 0;
        }
        // Mixed strings are compared character by character. For example, "v2" is newer than "v10"
        // because '2' comes after '1'.
        return newer.compareTo(older) > 0;
    }

    public interface DownloadListener {
        void onDownloadFinished(ax city);
    }

    public interface CityCallback {
        void onCityUpdated(ax city);
    }

    public interface VerifyCallback {
        void onVerified();
    }
}
