/*
 * Runs the wrapped Runnable while recording the executing thread in runner, which is cleared
 * afterwards. A thrown error also sets the state to FINISHED and is passed to
 * RxJavaPlugins.onError.
 */
package unnamed;

public final class TrackedRunnable extends TrackedFuture implements Runnable {
	private static final long serialVersionUID = 1811839108042568751L;

	public TrackedRunnable(Runnable r) {
		super(r);
	}

	@Override
	public void run() {
		//noinspection FieldAccessNotGuarded
		runner = Thread.currentThread();
		try {
			runnable.run();
			//noinspection FieldAccessNotGuarded
			runner = null;
		} catch (Throwable ex) {
			//noinspection FieldAccessNotGuarded
			runner = null;
			lazySet(FINISHED);//出错时标记为 done
			RxJavaPlugins.onError(ex);
		}
	}
}
