/*
 * Builds one shared image loader per process on first use and wires its parts together. The
 * constructor sizes the bitmap pool, array pool and memory cache. It then fills the registry with
 * decoders, a transcoder to bytes, and loaders. The decoders turn streams, buffers and frame
 * decoders into drawables and bitmaps. The loaders open assets, content URIs, URLs and keyed HTTP
 * requests. with() goes through get(), so the first call of either builds the instance, and the
 * retriever then gives every caller the same request manager.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The image loader: one per application, holding the pools, the registry of loaders and decoders,
 * the engine and the request managers. Glide.with(context).load(model).into(imageView) loads an
 * image.
 */
public final class Glide {
    /**
     * Volatile, so the double-checked get() never gives another thread the reference before the
     * constructor's writes are visible.
     */
    public static volatile Glide glide;

    public final BitmapPool bitmapPool;
    public final ObjectStore arrayPool;
    public final ComponentRegistry registry = new ComponentRegistry();
    public final ResourceEngine engine;
    public final ComponentContext context;
    public final RequestManagerRetriever requestManagerRetriever;

    public static Glide get(Context context) {
        // The check outside the lock lets later calls skip synchronization. The second check
        // inside the lock stops two threads that both saw null from building two instances. Only
        // the application context is kept, so an activity passed in is not held.
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    glide = new Glide(context.getApplicationContext());
                }
            }
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        // Any context leads to the same manager, because the retriever keeps the one it made
        // first.
        return get(context).requestManagerRetriever.get(context);
    }

    public Glide(Context applicationContext) {
        // Pools scale with the VM heap limit. With a 256 MiB limit the bitmap pool gets a
        // sixteenth (16 MiB) and the memory cache an eighth (32 MiB), while the array pool is
        // fixed at 4 MiB.
        long maxMemory = Runtime.getRuntime().maxMemory();
        bitmapPool = new BitmapPool(maxMemory / 16);
        arrayPool = new ArrayStore(4 * 1024 * 1024);
        engine = new ResourceEngine(new SizeAwareItemBinder(maxMemory / 8));
        context = new ComponentContext(applicationContext, arrayPool, registry, null, new PlaceholderBuilder(),
                new ArrayMap(), new ArrayList<BooleanStateProvider<Object>>(), engine, android.util.Log.INFO);
        requestManagerRetriever = new RequestManagerRetriever(this);

        ContentResolver resolver = applicationContext.getContentResolver();
        List<ImageHeaderParser> parsers = new ArrayList<>();
        // The parser list given to the stream GIF decoder holds just the signature check defined
        // below.
        parsers.add(new GifHeaderParser());
        // One downsampler over the bitmap pool backs the stream-to-bitmap decoder, which the
        // bitmap-drawable decoder also wraps.
        ImageDecoder2 downsampler = new ImageDecoder2(bitmapPool);
        StreamBitmapDecoder streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        // This ByteBuffer GIF decoder is registered for ByteBuffer data and also wrapped by the
        // stream GIF decoder.
        ByteBufferDrawableDecoder gifDecoder = new ByteBufferDrawableDecoder(applicationContext, bitmapPool);

        // Several loaders share a model and data type, such as Uri to InputStream. These are
        // appended in this order: assets first, then the content resolver, then HTTP.
        registry.registerRewinder(new RewindableStream.RewindableStreamFactory(arrayPool))
                .appendDecoder(InputStream.class, LoadableDrawable.class, new StreamGifDecoder(parsers, gifDecoder, arrayPool))
                .appendDecoder(ByteBuffer.class, LoadableDrawable.class, gifDecoder)
                .appendDecoder(InputStream.class, BitmapDrawable.class,
                        new BitmapDrawableDecoder<InputStream>(applicationContext.getResources(), streamBitmapDecoder))
                .appendDecoder(InputStream.class, Bitmap.class, streamBitmapDecoder)
                .appendDecoder(GifDecoder.class, Bitmap.class, new ResourceDecoder2(bitmapPool))
                .appendDecoder(Bitmap.class, Bitmap.class, new BitmapDecoder())
                .registerTranscoder(Bitmap.class, byte[].class, new BitmapJpegTranscoder())
                .appendLoader(Uri.class, InputStream.class, new AssetUriLoader.AssetStreamFactory(applicationContext.getAssets()))
                .appendLoader(Uri.class, ParcelFileDescriptor.class, new AssetUriLoader.AssetFileDescriptorFactory(applicationContext.getAssets()))
                .appendLoader(Uri.class, InputStream.class, new UriLoader.InputStreamFactory(resolver))
                .appendLoader(Uri.class, ParcelFileDescriptor.class, new UriLoader.ParcelFileDescriptorFactory(resolver))
                .appendLoader(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(resolver))
                .appendLoader(Uri.class, InputStream.class, new HttpUriLoader.Factory())
                .appendLoader(URL.class, InputStream.class, new UrlModelLoader.Factory())
                .appendLoader(UrlCacheKey.class, InputStream.class, new HttpStreamLoader.Factory())
                .appendLoader(GifDecoder.class, GifDecoder.class, new UnitLoaderFactory());
    }

    /**
     * Hands out the request manager for a context; all contexts share the application's manager.
     */
    public static final class RequestManagerRetriever {
        public final Glide glide;
        public RequestManager applicationManager;

        public RequestManagerRetriever(Glide glide) {
            this.glide = glide;
        }

        /**
         * Synchronized, so concurrent first calls build a single manager. It is bound to the
         * application context of whichever context arrives first, and later contexts get that same
         * manager.
         */
        public synchronized RequestManager get(Context context) {
            if (applicationManager == null) {
                applicationManager = new RequestManager(glide, context.getApplicationContext());
            }
            return applicationManager;
        }
    }

    /**
     * Detects GIF data by its "GIF8" signature.
     */
    public static final class GifHeaderParser implements ImageHeaderParser {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Consumes up to four bytes from the stream without resetting it.
            byte[] head = new byte[4];
            int read = 0;
            // Short reads are repeated until four bytes arrive or the stream ends. A stream of
            // fewer than four bytes gives UNKNOWN.
            while (read < 4) {
                int n = is.read(head, read, 4 - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Data starting GIF87a or GIF89a matches and counts as GIF; GIF7 or a three-byte
            // stream does not.
            boolean gif = read == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
            return gif ? ImageType.GIF : ImageType.UNKNOWN;
        }
    }

    /**
     * Reusable primitive arrays, by adapter tag and length, up to maxSize bytes in all.
     */
    public static final class ArrayStore implements ObjectStore {
        /**
         * Byte budget for all pooled arrays together; currentSize tracks the bytes now held.
         */
        public final int maxSize;
        /**
         * Only byte[] and int[] have adapters, so only those are pooled.
         */
        public final Map<Class<?>, ArrayAdapterInterface> adapters = new HashMap<>();
        /**
         * The newest array sits at the head and eviction takes from the tail, so the oldest arrays
         * go first.
         */
        public final LinkedList<Object> arrays = new LinkedList<>();
        public int currentSize;

        public ArrayStore(int maxSize) {
            this.maxSize = maxSize;
            adapters.put(byte[].class, new ByteArrayPoolAdapter());
            adapters.put(int[].class, new IntArrayPoolAdapter());
        }

        private int bytesOf(Object array) {
            ArrayAdapterInterface adapter = adapters.get(array.getClass());
            // With an adapter reporting one byte per element, a byte[] of 1000 counts 1000 bytes.
            return adapter.getArrayLength(array) * adapter.getElementSizeInBytes();
        }

        @Override
        public synchronized Object get(Class type, int size) {
            // Linear scan for the first pooled array of the exact class whose length is at least
            // size. So the caller may get a longer array than asked for. With no match, the
            // adapter makes a new array of exactly size, and currentSize is unchanged.
            for (java.util.Iterator<Object> it = arrays.iterator(); it.hasNext(); ) {
                Object array = it.next();
                if (array.getClass() == type && adapters.get(type).getArrayLength(array) >= size) {
                    it.remove();
                    currentSize -= bytesOf(array);
                    return array;
                }
            }
            return adapters.get(type).newArray(size);
        }

        @Override
        public synchronized <T> void put(T array) {
            // Null and arrays of types without an adapter are dropped without error.
            if (array == null || !adapters.containsKey(array.getClass())) {
                return;
            }
            int size = bytesOf(array);
            // Arrays over half the budget are never kept. With this loader's 4 MiB budget,
            // anything over 2,097,152 bytes is dropped.
            if (size > maxSize / 2) {
                return;
            }
            arrays.addFirst(array);
            currentSize += size;
            // Trimming right after adding keeps currentSize at or below maxSize, and the array
            // just added goes last.
            evict(maxSize);
        }

        @Override
        public synchronized void evict(int bytes) {
            // Stops at the target or when empty, which is how evict(0) empties the pool.
            while (currentSize > bytes && !arrays.isEmpty()) {
                currentSize -= bytesOf(arrays.removeLast());
            }
        }

        @Override
        public synchronized void clear() {
            evict(0);
        }

        @Override
        public synchronized Object snapshot() {
            // Returns a copy, so the caller can read it outside the lock.
            return new ArrayList<>(arrays);
        }
    }

    /**
     * Opens http and https URLs, following redirects, with the key's headers.
     */
    public static final class HttpStreamLoader implements ModelLoader<UrlCacheKey, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(UrlCacheKey model, int width, int height, Options options) {
            // The cache key is the model itself; fetching is left to HttpFetcher.
            return new LoadData<>(model, new HttpFetcher(model));
        }

        @Override
        public boolean canHandle(UrlCacheKey model) {
            // Every key is accepted; the URL scheme is not checked here.
            return true;
        }

        public static final class Factory implements LoaderFactory<UrlCacheKey, InputStream> {
            @Override
            public ModelLoader<UrlCacheKey, InputStream> createLoader(ModelLoaderRegistry registry) {
                return new HttpStreamLoader();
            }
        }
    }

    /**
     * Fetches one URL. The connection and stream it opens stay in fields until prepare() closes
     * them.
     */
    public static final class HttpFetcher implements DataRequest<InputStream> {
        public final UrlCacheKey url;
        public HttpURLConnection connection;
        public InputStream stream;
        /**
         * Volatile, so a cancel from another thread is seen by the loop in execute.
         */
        public volatile boolean cancelled;

        public HttpFetcher(UrlCacheKey url) {
            this.url = url;
        }

        @Override
        public void execute(Priority priority, RequestCallback2<? super InputStream> callback) {
            try {
                URL target = url.toUrl();
                // Each pass is one request; a redirect replaces target and goes round again.
                for (int redirects = 0; ; redirects++) {
                    connection = (HttpURLConnection) target.openConnection();
                    // The key's headers are added on every hop, including after redirects.
                    for (Map.Entry<String, String> header : url.signature.headers.entrySet()) {
                        connection.addRequestProperty(header.getKey(), header.getValue());
                    }
                    // Connect and read each give up after 2.5 seconds.
                    connection.setConnectTimeout(2500);
                    connection.setReadTimeout(2500);
                    connection.setUseCaches(false);
                    // Redirects are handled by the loop below, which counts hops and re-adds the
                    // headers.
                    connection.setInstanceFollowRedirects(false);
                    connection.connect();
                    // Cancellation is only seen here, once per hop after connect returns, and is
                    // reported as an IOException.
                    if (cancelled) {
                        callback.onFailure(new IOException("Cancelled"));
                        return;
                    }
                    int status = connection.getResponseCode();
                    // Any 2xx status is success. The stream stays open for the caller until
                    // prepare() closes it.
                    if (status / 100 == 2) {
                        stream = connection.getInputStream();
                        callback.onSuccess(stream);
                        return;
                    }
                    String location = connection.getHeaderField("Location");
                    // Fails for any status other than 2xx or 3xx, for a 3xx without Location, or
                    // after five redirects. The counter starts at 0, so the sixth request
                    // (redirects == 5) may not redirect again.
                    if (status / 100 != 3 || location == null || redirects >= 5) {
                        throw new IOException("Request failed " + status + ": " + connection.getResponseMessage());
                    }
                    // The old connection is released before the next hop. A failing hop's
                    // connection stays in the field for prepare().
                    connection.disconnect();
                    // Location may be relative; it resolves against the current URL, so a Location
                    // of /img keeps the current host.
                    target = new URL(target, location);
                }
            } catch (IOException e) {
                // Network errors and the failures thrown above both end in a single onFailure
                // call.
                callback.onFailure(e);
            }
        }

        /**
         * Closes the stream of the last execute.
         */
        @Override
        public void prepare() {
            // The stream is closed before the connection is dropped. Both fields are nulled, so a
            // second call does nothing.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // Ignored.
                }
                stream = null;
            }
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }

        @Override
        public void cancel() {
            // Only sets the flag; a request already past the check runs on to its result.
            cancelled = true;
        }

        @Override
        public Class<InputStream> getResultType() {
            return InputStream.class;
        }

        @Override
        public DataSource getRequestType() {
            return DataSource.REMOTE;
        }
    }

    /**
     * Hands the model itself on as data, for models (such as a GIF decoder) that are their own data.
     */
    public static final class UnitLoaderFactory implements LoaderFactory<Object, Object> {
        @Override
        public ModelLoader<Object, Object> createLoader(ModelLoaderRegistry registry) {
            // Every model is accepted. The key wraps the model, and the fetch returns the model at
            // once as LOCAL data, so there is nothing to read, prepare or cancel.
            return new ModelLoader<Object, Object>() {
                @Override
                public LoadData<Object> buildLoadData(final Object model, int width, int height, Options options) {
                    return new LoadData<>(new ObjectKey(model), new DataRequest<Object>() {
                        @Override
                        public DataSource getRequestType() {
                            return DataSource.LOCAL;
                        }

                        @Override
                        public void execute(Priority priority, RequestCallback2<? super Object> callback) {
                            callback.onSuccess(model);
                        }

                        @Override
                        public void prepare() {
                        }

                        @Override
                        public Class<Object> getResultType() {
                            // The result type is the model's runtime class, such as a GifDecoder
                            // implementation rather than the interface.
                            return (Class<Object>) model.getClass();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }

                @Override
                public boolean canHandle(Object model) {
                    return true;
                }
            };
        }
    }
}
