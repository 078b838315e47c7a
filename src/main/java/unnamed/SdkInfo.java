/*
 * Holds a product name and a version string, both fixed in the constructor and only read back
 * through the getters.
 */
package unnamed;

/**
 * A map SDK product and its version.
 */
public final class SdkInfo {
    private final String product;
    private final String sdkVersion;

    public SdkInfo(String product, String sdkVersion) {
        this.product = product;
        this.sdkVersion = sdkVersion;
    }

    public String getProduct() {
        return product;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
