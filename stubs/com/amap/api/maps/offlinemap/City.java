// Stand-in for the AMap offline-map City record.
package com.amap.api.maps.offlinemap;

public class City {
    private String adcode = "";
    private String version = "";
    private int completeCode;

    public String getAdcode() {
        return adcode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getcompleteCode() {
        return completeCode;
    }

    public void setCompleteCode(int completeCode) {
        this.completeCode = completeCode;
    }
}
