/*
 * Mutable data holder with no behaviour. OfflineStore treats title as the key that replaces a
 * record and looks a record's version up by pinyin.
 */
package unnamed;

/**
 * Stored download record of one offline map.
 */
public final class OfflineMapItem {
    public String title;
    public String code;
    public String pinyin;
    public String url;
    public String fileName;
    public String version;
    public String localPath;
    public String vMapFileNames;
    public String cityCode;
    public long localLength;
    public long remoteLength;
    public int state;
    public int completeCode;
    public int isSheng;
}
