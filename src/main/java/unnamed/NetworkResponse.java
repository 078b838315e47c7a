/*
 * Holds one request's outcome: success flag, message, URL, headers and raw body.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 网络请求返回
 */
public final class NetworkResponse {
    public boolean success;
    public String message;
    public String url;
    public Map<String, List<String>> headers;
    public byte[] body;
}
