/*
 * Holds the result of an app version check: the version, a download address, update type,
 * explanatory text and a local file path. The two boolean helpers are derived only from
 * updateType.
 */
package com.garvono.shop.share.bean;

public class AppVersionInfo {

    /**
     * Update types; anything above NONE counts as needing an update.
     */
    public static final int UPDATE_TYPE_NONE = 0;
    public static final int UPDATE_TYPE_FORCE = 1;
    public static final int UPDATE_TYPE_ALERT = 2;
    public static final int UPDATE_TYPE_SILENT = 3;

    private String version;

    private String downUrl;

    /**
     * Starts at NONE, so an object whose type was never set reports no update needed.
     */
    private int updateType = UPDATE_TYPE_NONE;

    private String explain;

    private String localPath;

    public String getDownUrl() {
        return downUrl;
    }

    public String getExplain() {
        return explain;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Only type 1 counts as forced; ALERT and SILENT return false.
     */
    public boolean isForceUpdate() {
        return getUpdateType() == UPDATE_TYPE_FORCE;
    }

    /**
     * True for any positive type, so FORCE, ALERT and SILENT all qualify; 0 and any negative value
     * do not.
     */
    public boolean isNeedUpdate() {
        return getUpdateType() > UPDATE_TYPE_NONE;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints every field in declaration order; null strings appear as "null" inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AppVersionInfo{");
        sb.append("version='").append(version).append('\'');
        sb.append(", downUrl='").append(downUrl).append('\'');
        sb.append(", updateType=").append(updateType);
        sb.append(", explain='").append(explain).append('\'');
        sb.append(", localPath='").append(localPath).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
