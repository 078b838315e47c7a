/*
 * Describes a request that deletes a user's nearby-data record: the URL is the configured base URL
 * plus /nearby/data/delete, and the parameters carry the API key for the context and the user id.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public final class NearbyDataDeleteRequest extends BaseRouteRequest {
    public final Context context;
    public final String userId;

    public NearbyDataDeleteRequest(Context context, String userId) {
        super(context, userId);
        this.context = context;
        this.userId = userId;
    }

    @Override
    public final String getURL() {
        return ServerConfig.getBaseUrl().concat("/nearby/data/delete");
    }

    @Override
    public final String getParams() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("key=").append(ApiKeyProvider.getKey(this.context));
        stringBuffer.append("&userid=").append(this.userId);
        return stringBuffer.toString();
    }

    /**
     * The response text is not read; any reply yields 0.
     */
    @Override
    public final Object parseResponse(String response) throws AMapException {
        return 0;
    }
}
