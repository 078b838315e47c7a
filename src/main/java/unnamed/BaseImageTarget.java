/*
 * Implements every ImageTarget callback as a no-op apart from storing the request, so subclasses
 * override only the callbacks they need; onDestroy is final and stays empty.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target whose callbacks do nothing; it only keeps the request handed to it.
 */
@Deprecated
public abstract class BaseImageTarget<Z> implements ImageTarget<Z> {
	/**
	 * Set by setRequest and handed back unchanged by getRequest.
	 */
	public ImageRequest request;

	@Override
	public void onStart() {
	}

	@Override
	public void onLoadCleared(Drawable drawable) {
	}

	@Override
	public void setRequest(ImageRequest request) {
		this.request = request;
	}

	@Override
	public void onLoadStarted(Drawable drawable) {
	}

	@Override
	public ImageRequest getRequest() {
		// Null until setRequest has been called.
		return request;
	}

	@Override
	public void onLoadFailed(Drawable drawable) {
	}

	/**
	 * Final, so subclasses cannot react to destroy.
	 */
	@Override
	public final void onDestroy() {
	}

	@Override
	public void onStop() {
	}
}
