/*
 * Base for weather queries that fixes the request URL to the configured base URL plus the
 * weather-info path ending in "?", ready for query parameters.
 */
package unnamed;

import android.content.Context;

/**
 * 天气查询
 */
public abstract class WeatherRequest<T, V> extends BaseRouteRequest<T, V> {
    /**
     * 构造函数
     *
     * @param context 上下文
     * @param param   查询参数
     */
    public WeatherRequest(Context context, T param) {
        super(context, param);
    }

    @Override
    public final String getURL() {
        return ServerConfig.getBaseUrl().concat("/weather/weatherInfo?");
    }
}
