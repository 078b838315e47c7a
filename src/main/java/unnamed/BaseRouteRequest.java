/*
 * Base for a search request that holds a context and a query object and leaves the address and
 * reply parsing to subclasses. Its parameter chain ends in an empty string, so a request that
 * overrides none of the three methods sends no parameters.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A search service request: its address, its query-string parameters and how its reply is read.
 * A request gives its parameters through getParams, buildParams or buildQueryParams, each falling
 * back to the next.
 */
public abstract class BaseRouteRequest<T, V> {
    public final Context context;
    public final T query;

    public BaseRouteRequest(Context context, T query) {
        this.context = context;
        this.query = query;
    }

    public abstract String getURL();

    public abstract V parseResponse(String response) throws AMapException;

    /**
     * Overriding any one of the three methods changes what the ones above it return.
     */
    public String getParams() {
        return buildParams();
    }

    public String buildParams() {
        return buildQueryParams();
    }

    public String buildQueryParams() {
        return "";
    }

    /**
     * URLEncoder turns a space into '+', so "a b" becomes "a+b"; UTF-8 is a charset every Java
     * platform must support.
     */
    public static String encodeUrl(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
