/*
 * Supplies the base address of the search REST service and one shared SdkInfo describing the
 * search SDK. The protocol setting picks plain or secure transport, and getConfig builds the
 * description lazily under the class lock.
 */
package unnamed;

import com.amap.api.services.core.ServiceSettings;

/**
 * The search service's address and SDK description.
 */
public final class ServerConfig {
    private static SdkInfo config;

    /** http or https as the search settings say. */
    public static String getBaseUrl() {
        // A protocol value of 1 gives the http address; any other value gives https.
        return ServiceSettings.getInstance().getProtocol() == 1 ? "http://restsdk.amap.com/v3" : "https://restsdk.amap.com/v3";
    }

    public static synchronized SdkInfo getConfig(boolean refresh) {
        // A new SdkInfo is built on the first call or whenever refresh is true. Each one built is
        // also added to SdkRegistry.sdkInfos, so that list gains one entry per creation.
        if (config == null || refresh) {
            config = new SdkInfo("search", "9.7.1");
            SdkRegistry.sdkInfos.add(config);
        }
        return config;
    }
}
