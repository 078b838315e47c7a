/*
 * Holds a read-only map of request headers and compares configs by that map, so two configs with
 * equal headers are equal and hash alike. DEFAULT is built once, when the class loads, from the
 * http.agent system property.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The request headers sent with a URL load; part of the URL's cache key.
 */
public final class DefaultKeyConfig {
    public static final DefaultKeyConfig DEFAULT;

    static {
        HashMap<String, String> headers = new HashMap<>();
        String agent = System.getProperty("http.agent");
        // An unset or empty http.agent property leaves DEFAULT with no headers at all, rather than
        // an empty User-Agent entry.
        if (agent != null && agent.length() > 0) {
            headers.put("User-Agent", agent);
        }
        DEFAULT = new DefaultKeyConfig(headers);
    }

    public final Map<String, String> headers;

    public DefaultKeyConfig(Map<String, String> headers) {
        // unmodifiableMap wraps the caller's map without copying it, so later changes the caller
        // makes to that map still show here and change equals and hashCode.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultKeyConfig && headers.equals(((DefaultKeyConfig) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
