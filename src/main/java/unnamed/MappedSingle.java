/*
 * Turns a single-value source of T into one of R by applying mapper to the success value. Each
 * subscribeActual call wraps the downstream observer in its own MapObserver and subscribes that
 * wrapper to the source. Subscription and error signals pass straight through. A mapper that
 * throws or returns null produces onError instead of onSuccess.
 */
package unnamed;

public final class MappedSingle<T, R> extends SafeObservable<R> {

  public final Observable<? extends T> source;
  public final Function<? super T, ? extends R> mapper;

  /**
   * Accepts raw types, so the generic fields are assigned unchecked.
   */
  public MappedSingle(Observable source, Function mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public final void subscribeActual(ResultObserver3<? super R> t) {

    MapObserver<T, R> parent = new MapObserver<T, R>(t, mapper);
    source.subscribe(parent);
  }

  public static final class MapObserver<T, R> implements ResultObserver3<T> {

    public final ResultObserver3<? super R> downstream;

    public final Function<? super T, ? extends R> mapper;

    public MapObserver(ResultObserver3<? super R> t, Function<? super T, ? extends R> mapper) {
      this.downstream = t;
      this.mapper = mapper;
    }

    @Override
    public final void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    @Override
    public final void onSuccess(T value) {
      R v;

      try {
        v = mapper.apply(value);

        // A null result is turned into an exception here so it takes the same error path as a
        // throwing mapper.
        Preconditions.requireNonNull(v, "The mapper function returned a null value.");
      } catch (Throwable e) {
        // Runs on every throwable before onError. If rethrowFatal returns, the downstream receives
        // the error, and the return skips onSuccess.
        AppUtils.rethrowFatal(e);
        onError(e);
        return;
      }

      downstream.onSuccess(v);
    }

    @Override
    public final void onError(Throwable e) {
      downstream.onError(e);
    }
  }
}
