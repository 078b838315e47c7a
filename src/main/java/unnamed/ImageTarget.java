/*
 * Defines what an image load delivers into: it holds its request, reports its size asynchronously
 * and hears each load state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {

	void setRequest(ImageRequest request);

	ImageRequest getRequest();

	void getSize(SizeCallback cb);

	void removeCallback(SizeCallback cb);

	void onLoadStarted(Drawable placeholder);

	void onLoadFailed(Drawable errorDrawable);

	void onResourceReady(Object object);

	void onLoadCleared(Drawable placeholder);
}
