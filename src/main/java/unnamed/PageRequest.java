/*
 * Fixed pair of a page name and its argument map, copied from a mutable Builder. The map reference
 * is assigned as is, so the builder and the request share one map object.
 */
package unnamed;

import java.util.Map;

/**
 * A Flutter page to open: its name (url) and arguments.
 */
public final class PageRequest {
    public final String url;
    public final Map<String, Object> arguments;

    public PageRequest(Builder builder) {
        this.url = builder.pageName;
        this.arguments = builder.arguments;
    }

    public static final class Builder {
        public String pageName;
        public Map arguments;
    }
}
