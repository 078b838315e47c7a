/*
 * Lets a loader keyed by UrlCacheKey serve http and https Uri models. canHandle checks the Uri's
 * scheme against SCHEMES, and buildLoadData wraps the Uri's string form in a UrlCacheKey and
 * delegates to streamLoader; the nested factory takes that loader from the registry.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriStreamLoader implements ModelLoader {

  public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<UrlCacheKey, InputStream> streamLoader;

  public UriStreamLoader(ModelLoader<UrlCacheKey, InputStream> streamLoader) {
    this.streamLoader = streamLoader;
  }

  @Override
  public final boolean canHandle(Object model) {
    Uri uri = (Uri) model;
    // Matching is exact and case-sensitive; a Uri with no scheme gives null, which the set does
    // not contain.
    return SCHEMES.contains(uri.getScheme());
  }

  @Override
  public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = (Uri) model;
    UrlCacheKey cacheKey = new UrlCacheKey(uri.toString());

    return this.streamLoader.buildLoadData(cacheKey, width, height, options);
  }

  public static final class UriStreamLoaderFactory implements LoaderFactory<Uri, InputStream> {

    @Override
    public final ModelLoader<Uri, InputStream> createLoader(ModelLoaderRegistry registry) {
      return new UriStreamLoader(registry.buildLoader(UrlCacheKey.class, InputStream.class));
    }

  }

}
