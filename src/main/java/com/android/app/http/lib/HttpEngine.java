/*
 * Keeps one shared OkHttp client and one Retrofit instance behind a lazily created singleton.
 * Every call passes through the client's interceptor. The interceptor may redirect map-search
 * calls to another base, stamps the common headers (the token among them), and logs the request
 * line and the response status. getService rebuilds Retrofit only when the base URL property
 * changes, and it always reuses the same client. request and execute run calls asynchronously or
 * inline and report to an Observer2. Header changes lock the header map itself, so they take
 * effect on the next call.
 */
package com.android.app.http.lib;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AndroidSchedulers;
import unnamed.HttpLogger;
import unnamed.HttpRequest;
import unnamed.Observer2;
import unnamed.Schedulers;

/**
 * Builds the backend's services and runs their calls. The base URL is the system property
 * shop.api.base, https://api.shop.example when unset; the token and the common headers go with
 * every call. When the system property map.search.base is set, calls to the map search host
 * (api.tianditu.gov.cn) go to that base instead.
 */
public class HttpEngine {

    public static final String BASE_URL_KEY = "shop.api.base";

    public static final String MAP_SEARCH_BASE_KEY = "map.search.base";

    private static final String DEFAULT_BASE_URL = "https://api.shop.example";

    private static HttpEngine instance;

    /**
     * Insertion-ordered, so headers are applied in the order their keys were first set; it is also
     * the lock for every change and for the interceptor's read.
     */
    private final Map<String, String> commonHeader = new LinkedHashMap<>();

    private final HttpInterface.LogInterface logger = new HttpLogger();

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request.Builder builder = chain.request().newBuilder();
        HttpUrl url = chain.request().url();
        String mapSearchBase = System.getProperty(MAP_SEARCH_BASE_KEY);
        if (mapSearchBase != null && url.host().equals("api.tianditu.gov.cn")) {
            // Keeps the original path and query but takes scheme, host and port from the property.
            // substring(1) drops the leading slash so the segments append to the base's own path:
            // a call to /v2/search?q=x against a base whose path is /map ends up at
            // /map/v2/search?q=x. A property value that does not parse as a URL makes HttpUrl.get
            // throw inside the interceptor.
            builder.url(HttpUrl.get(mapSearchBase).newBuilder().addEncodedPathSegments(url.encodedPath().substring(1)).encodedQuery(url.encodedQuery()).build());
        }
        synchronized (commonHeader) {
            for (Map.Entry<String, String> entry : commonHeader.entrySet()) {
                if (entry.getValue() != null) {
                    // A key mapped to null stays in the map but sends nothing; header() replaces
                    // any header of the same name that the service method already set.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = builder.build();
        logger.log("--> " + request.method() + " " + request.url());
        // proceed throws on network failure, so in that case only the outbound line is logged.
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url());
        return response;
    }).build();

    private Retrofit retrofit;

    /**
     * Synchronized so two threads calling it first at the same time cannot build two engines with
     * separate header maps.
     */
    public static synchronized HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    /**
     * A new base URL setting takes effect with the next service asked for.
     */
    public synchronized <T> T getService(Class<T> service) {
        String baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        // Parsing the property with HttpUrl.get makes the comparison match Retrofit's own form of
        // the URL, so an unchanged base reuses the existing instance. Retrofit.Builder rejects a
        // base whose path does not end in a slash.
        if (retrofit == null || !retrofit.baseUrl().equals(okhttp3.HttpUrl.get(baseUrl))) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(new HttpRequestCallAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Runs the call on a background thread and delivers the result on the main thread.
     */
    public void request(HttpRequest request, Observer2 observer) {
        request.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Runs the call on the calling thread; the observer hears of it before this returns.
     */
    public void execute(Call call, Observer2 observer) {
        try {
            // Blocks the calling thread. A Retrofit Call can be executed only once, so a second
            // execute of the same Call throws IllegalStateException, which ends up in onError.
            retrofit2.Response response = call.execute();
            if (response.isSuccessful()) {
                observer.onNext(response.body());
                observer.onComplete();
            } else {
                // A non-2xx status becomes an HttpException, which ExceptionUtil renders with the
                // status code; onComplete is not called in that case.
                observer.onError(new HttpException(response));
            }
        } catch (Exception e) {
            observer.onError(e);
        }
    }

    public void setToken(String token) {
        // Stored under the header name token, so it rides on every later request until clearToken
        // removes it.
        setCommonHeader("token", token);
    }

    public void clearToken() {
        removeHeader("token");
    }

    public void setCommonHeader(String key, String value) {
        synchronized (commonHeader) {
            commonHeader.put(key, value);
        }
    }

    public void removeHeader(String key) {
        synchronized (commonHeader) {
            commonHeader.remove(key);
        }
    }

    /**
     * Returns the map itself, so changes made through it also reach later requests.
     */
    public Map<String, String> getCommonHeader() {
        return commonHeader;
    }
}
