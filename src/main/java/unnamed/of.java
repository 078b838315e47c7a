package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target whose callbacks do nothing; it only keeps the request handed to it.
 */
@Deprecated
public abstract class of<Z> implements ImageTarget<Z> {
	public ImageRequest a;

	@Override
	public void onStart() {
	}

	@Override
	public void onLoadCleared(Drawable drawable) {
	}

	@Override
	public void setRequest(ImageRequest request) {
		this.a = request;
	}

	@Override
	public void onLoadStarted(Drawable drawable) {
	}

	@Override
	public ImageRequest getRequest() {
		// Null until setRequest has been called.
		return a;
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
