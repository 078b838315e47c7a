/*
 * Builds the query string for a forecast weather request and parses the JSON reply into a
 * LocalWeatherForecast. buildQueryParams joins the output format, an optional city, the
 * all-extensions flag and a key. parseResponse reads city, adcode, province and report time from
 * the first "forecasts" entry, then builds one LocalDayWeatherForecast per object in its "casts".
 * A JSON error is rethrown as an AMapException.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forecast weather request: builds the query and parses the "forecasts" response.
 */
public final class WeatherForecastSearch extends WeatherRequest {

    public WeatherForecastSearch(Context context, WeatherSearchQuery query) {
        super(context,query);
        new LocalWeatherForecast();
    }

    @Override
    public Object parseResponse(String jsonString) throws AMapException {
        try {
            JSONObject json = new JSONObject(jsonString);
            LocalWeatherForecast localWeatherForecast = null;
            // A reply without "forecasts" yields null rather than an empty forecast.
            if (!json.has("forecasts")) {
                return localWeatherForecast;
            }
            localWeatherForecast = new LocalWeatherForecast();
            JSONArray weatherForcastLive = json.getJSONArray("forecasts");
            // Only the first forecast entry is read. An empty array, or a non-object first entry,
            // returns a forecast with no fields set.
            if (weatherForcastLive != null && weatherForcastLive.length() > 0) {
                JSONObject obj = weatherForcastLive.optJSONObject(0);
                if (obj != null) {
                    localWeatherForecast.setCity(MoneyFormatter.getJsonString( "city", obj));
                    localWeatherForecast.setAdCode(MoneyFormatter.getJsonString("adcode", obj));
                    localWeatherForecast.setProvince(MoneyFormatter.getJsonString("province", obj));
                    localWeatherForecast.setReportTime(MoneyFormatter.getJsonString("reporttime", obj));

                    // Without "casts" the day list stays unset; a null or empty "casts" sets an
                    // empty list.
                    if (obj.has("casts")) {
                        ArrayList<LocalDayWeatherForecast> forecastsList = new ArrayList<>();
                        JSONArray array = obj.optJSONArray("casts");
                        if(array != null && array.length() > 0){
                            for (int i = 0; i < array.length(); i++) {
                                LocalDayWeatherForecast lwd = new LocalDayWeatherForecast();
                                JSONObject dailyWeatherJson = array.optJSONObject(i);
                                // Non-object entries are skipped, so the list can be shorter than
                                // the array: three entries with one null give two days.
                                if(dailyWeatherJson != null){
                                    lwd.setDate(MoneyFormatter.getJsonString("date", dailyWeatherJson));
                                    lwd.setWeek(MoneyFormatter.getJsonString("week", dailyWeatherJson));
                                    lwd.setDayWeather(MoneyFormatter.getJsonString("dayweather", dailyWeatherJson));
                                    lwd.setNightWeather(MoneyFormatter.getJsonString("nightweather", dailyWeatherJson));
                                    lwd.setDayTemp(MoneyFormatter.getJsonString("daytemp", dailyWeatherJson));
                                    lwd.setNightTemp(MoneyFormatter.getJsonString("nighttemp", dailyWeatherJson));
                                    lwd.setDayWindDirection(MoneyFormatter.getJsonString("daywind", dailyWeatherJson));
                                    lwd.setNightWindDirection(MoneyFormatter.getJsonString("nightwind", dailyWeatherJson));
                                    lwd.setDayWindPower(MoneyFormatter.getJsonString("daypower", dailyWeatherJson));
                                    lwd.setNightWindPower(MoneyFormatter.getJsonString("nightpower", dailyWeatherJson));
                                    forecastsList.add(lwd);
                                }
                            }
                            localWeatherForecast.setWeatherForecast(forecastsList);
                        } else {
                            localWeatherForecast.setWeatherForecast(forecastsList);
                        }
                    }
                }
            }
            return localWeatherForecast;
        } catch (JSONException e) {
            // A JSONException is converted by AppUtils2 into an AMapException carrying a
            // protocol-parsing message.
            throw AppUtils2.toAMapException(e,"JSONHelper","WeatherForecastResult","协议解析错误 - ProtocolException");
        }
    }

    @Override
    public String buildQueryParams() {
        // The result is "output=json", then "&city=" with the city passed through
        // BaseRouteRequest.encodeUrl, then "&extensions=all" and "&key=" with ApiKeyProvider's
        // key. The city part is added only when isEmptyText reports the city as not empty.
        StringBuffer buffer = new StringBuffer("output=json");
        String city = ((WeatherSearchQuery) this.query).getCity();
        if (!MoneyFormatter.isEmptyText(city)) {
            city =BaseRouteRequest.encodeUrl(city);
            buffer.append("&city=").append(city);
        }
        buffer.append("&extensions=all");
        buffer.append("&key=" + ApiKeyProvider.getKey(context));
        return buffer.toString();
    }
}
