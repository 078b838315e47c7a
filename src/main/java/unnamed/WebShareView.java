package unnamed;

/**
 * Declares a view that loads and shares a web page, with URL and title access, back navigation,
 * refresh, a timeout setting, cache clearing and share content.
 */
public interface WebShareView extends ShareViewBase, com.amap.api.col._3sl.f {

    void onShare();

    String getUrl();

    void loadUrl(String url);

    String getTitle();

    void refresh();

    void goBack();

    void setTimeout(long timeout);

    void clearCache();

    String getShareContent();
}
