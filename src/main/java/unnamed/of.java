package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Target whose callbacks do nothing; it only keeps the request handed to it.
 */
@Deprecated
public abstract class of<Z> implements ImageTarget<Z> {
	public RequestHandle a;

	@Override
	public void a() {
	}

	@Override
	public void e(Drawable drawable) {
	}

	@Override
	public void f(Request2 request) {
		this.a = request;
	}

	@Override
	public void g(Drawable drawable) {
	}

	@Override
	public RequestHandle h() {
		// Null until f has been called.
		return a;
	}

	@Override
	public void i(Drawable drawable) {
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
