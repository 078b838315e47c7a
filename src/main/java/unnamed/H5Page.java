/*
 * Contract for a web page that can be loaded: its URL, unique id and parameters. Defaults cover
 * the loading indicator, opacity and cleanup.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public interface H5Page {
    HashMap getParams();

    String getUniqueId();

    String getUrl();

    default boolean shouldShowLoading() {
        return false;
    }

    default boolean isOpaque() {
        return true;
    }

    void setParams(Map<String, Object> map);

    default void onCleared() {
    }
}
