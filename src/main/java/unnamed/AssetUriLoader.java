package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
	public final AssetManager assetManager;
	public final AssetDataFetcherFactory<Data> factory;

	/**
	 * Opens assets as file descriptors. createLoader ignores the registry and reuses this
	 * factory's AssetManager.
	 */
	public static final class AssetFileDescriptorFactory
			implements LoaderFactory<Uri, ParcelFileDescriptor>, AssetDataFetcherFactory<ParcelFileDescriptor> {
		public final AssetManager assetManager;

		public AssetFileDescriptorFactory(AssetManager assetManager) {
			this.assetManager = assetManager;
		}

		@Override
		public final DataRequest<ParcelFileDescriptor> openFromAsset(AssetManager assetManager, String str) {
			return new AssetFileDescriptorFetcher(assetManager, str);
		}

		@Override
		public final ModelLoader<Uri, ParcelFileDescriptor> createLoader(ModelLoaderRegistry modelLoaderRegistry) {
			return new AssetUriLoader<>(this.assetManager, this);
		}
	}

	/**
	 * Same as the descriptor factory, but opens assets as input streams.
	 */
	public static final class AssetStreamFactory implements LoaderFactory<Uri, InputStream>, AssetDataFetcherFactory<InputStream> {
		public final AssetManager assetManager;

		public AssetStreamFactory(AssetManager assetManager) {
			this.assetManager = assetManager;
		}

		@Override
		public final DataRequest<InputStream> openFromAsset(AssetManager assetManager, String str) {
			return new AssetStreamFetcher(assetManager, str);
		}

		@Override
		public final ModelLoader<Uri, InputStream> createLoader(ModelLoaderRegistry modelLoaderRegistry) {
			return new AssetUriLoader<>(this.assetManager, this);
		}
	}

	public interface AssetDataFetcherFactory<Data> {
		DataRequest<Data> openFromAsset(AssetManager assetManager, String str);
	}

	public AssetUriLoader(AssetManager assetManager, AssetDataFetcherFactory<Data> factory) {
		this.assetManager = assetManager;
		this.factory = factory;
	}

	@Override
	public final boolean canHandle(Uri uri) {
		// Accepts only file URIs whose first path segment is android_asset. The isEmpty check
		// prevents get(0) from failing on an empty path.
		return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
	}

	// strips the 22-character "file:///android_asset/" prefix
	@Override
	public final ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
		return new ModelLoader.LoadData<>(new ObjectKey(uri), this.factory.openFromAsset(this.assetManager, uri.toString().substring(22)));
	}
}
