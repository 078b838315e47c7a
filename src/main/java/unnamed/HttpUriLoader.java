/*
 * Accepts http and https Uris by turning each into a UrlCacheKey and delegating loading to a
 * loader for that key type. The nested Factory obtains the delegate from the registry for
 * UrlCacheKey-to-InputStream loading.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements ModelLoader {
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlCacheKey, Data> dataLoader;

    public HttpUriLoader(ModelLoader<UrlCacheKey, Data> dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public boolean canHandle(Object model) {
        // The model is cast to Uri, so any other model type throws ClassCastException. A Uri
        // without a scheme yields null, which the set does not contain.
        Uri uri = (Uri) model;
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        UrlCacheKey urlCacheKey = new UrlCacheKey(uri.toString());
        return dataLoader.buildLoadData(urlCacheKey, width, height, options);
    }

    /**
     * Loads {@link InputStream}s from {@link Uri}s using {@link HttpUriLoader}.
     */
    public static final class Factory implements LoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> createLoader(ModelLoaderRegistry loaderRegistry) {
            return new HttpUriLoader<>(loaderRegistry.buildLoader(UrlCacheKey.class, InputStream.class));
        }
    }
}
