/*
 * Builds load requests for Uri models whose scheme is file, android.resource or content.
 * buildLoadData keys each request by the Uri and asks the DataFactory for a fetcher, while
 * canHandle checks only the scheme against SCHEMES. The three nested factories each bind a
 * ContentResolver and differ only in what they fetch: an asset file descriptor, a parcel file
 * descriptor or an input stream. Each factory acts both as the LoaderFactory a registry calls and
 * as the DataFactory of the loader it returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader {

    /**
     * Matched exactly against getScheme(), so a Uri with no scheme or any other scheme is refused.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

    public final DataFactory<Data> factory;

    public interface DataFactory<Data> {
        DataRequest<Data> createFetcher(Uri uri);
    }

    public UriLoader(DataFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // The model must be a Uri, or this cast throws. The same holds for canHandle.
        Uri uri = (Uri) model;
        // The ObjectKey over the Uri is the request identity; width, height and options affect
        // neither the key nor the fetcher.
        return new LoadData<>(new ObjectKey(uri), factory.createFetcher(uri));
    }

    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Each factory ignores the registry in createLoader and returns a UriLoader that asks this
     * same factory for fetchers.
     */
    public static final class AssetFileDescriptorFactory implements LoaderFactory<Uri, AssetFileDescriptor>, DataFactory<AssetFileDescriptor> {

        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final DataRequest<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorLoader(contentResolver, uri);
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> createLoader(ModelLoaderRegistry modelLoaderRegistry) {
            return new UriLoader<>(this);
        }
    }

    public static final class ParcelFileDescriptorFactory implements LoaderFactory<Uri, ParcelFileDescriptor>, DataFactory<ParcelFileDescriptor> {

        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final DataRequest<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new ParcelFileDescriptorLoader(contentResolver, uri);
        }

        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> createLoader(ModelLoaderRegistry modelLoaderRegistry) {
            return new UriLoader<>(this);
        }
    }

    public static final class InputStreamFactory implements LoaderFactory<Uri, InputStream>, DataFactory<InputStream> {

        public final ContentResolver contentResolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final DataRequest<InputStream> createFetcher(Uri uri) {
            return new InputStreamLoader(contentResolver, uri);
        }

        @Override
        public final ModelLoader<Uri, InputStream> createLoader(ModelLoaderRegistry modelLoaderRegistry) {
            return new UriLoader<>(this);
        }
    }
}
