package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads {@link InputStream}s for {@link URL}s by wrapping each URL in a {@link UrlCacheKey}
 * and delegating to the loader for that type.
 */
public final class UrlModelLoader implements ModelLoader<URL, InputStream>  {

    public final ModelLoader<UrlCacheKey, InputStream> urlLoader;

    public UrlModelLoader(ModelLoader<UrlCacheKey, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean canHandle(URL model) {

        // Every URL is accepted; the delegate decides how to load it.
        return true;
    }

    @Override
    public final LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // Wrapping the URL lets the cache-key loader do the fetch, so both model types share one
        // loading path.
        UrlCacheKey cacheKey = new UrlCacheKey(url);
        return urlLoader.buildLoadData(cacheKey, width, height, options);
    }

    /** Factory for loading {@link InputStream}s from {@link java.net.URL}s. */
    public static final class Factory implements LoaderFactory<URL, InputStream> {
        @Override
        public final ModelLoader<URL, InputStream> createLoader(ModelLoaderRegistry registry) {
            // The delegate is resolved from the registry each time a loader is created.
            return new UrlModelLoader(
                    registry.buildLoader(UrlCacheKey.class, InputStream.class));
        }

    }

}
