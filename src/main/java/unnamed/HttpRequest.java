/*
 * Each operator method checks its argument and wraps this source in a new stage object. Chains are
 * built lazily, and nothing runs until subscribe reaches subscribeActual.
 */
package unnamed;

/**
 * A push source of values (the Observable of the stream library): the service interfaces return
 * one per call, and subscribe hands each Observer2 to subscribeActual.
 */
public abstract class HttpRequest<T> implements ObservableSource<T> {

    /**
     * Read from the rx2.buffer-size system property on each call, with a default of 128 and never
     * below 1: a setting of 0 or -5 gives 1. observeOn passes it to its stage.
     */
    public static int bufferSize() {
        return Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }

    @SuppressWarnings("unchecked")
    public static <T> HttpRequest<T> wrap(ObservableSource<T> source) {
        Preconditions.requireNonNull(source, "source is null");
        // An existing HttpRequest is returned as is, so wrapping never stacks adapters.
        if (source instanceof HttpRequest) {
            return (HttpRequest<T>) source;
        }
        return new HttpRequest<T>() {
            @Override
            public void subscribeActual(Observer2<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    @Override
    public final void subscribe(Observer2<? super T> observer) {
        Preconditions.requireNonNull(observer, "observer is null");
        // A NullPointerException passes through unchanged. Any other failure is reported to
        // RxJavaPlugins.onError and then rethrown as a NullPointerException carrying it as cause,
        // so callers only ever see that one unchecked type.
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer2<? super T> observer);

    public final HttpRequest<T> subscribeOn(Scheduler scheduler) {
        Preconditions.requireNonNull(scheduler, "scheduler is null");
        return new ObservableSubscribeOn<>(this, scheduler);
    }

    public final HttpRequest<T> observeOn(Scheduler scheduler) {
        Preconditions.requireNonNull(scheduler, "scheduler is null");
        return new ObservableObserveOn<>(this, scheduler, bufferSize());
    }

    public final <R> HttpRequest<R> map(Function<? super T, ? extends R> mapper) {
        Preconditions.requireNonNull(mapper, "mapper is null");
        return new ObservableMap<>(this, mapper);
    }

    public final HttpRequest<T> defaultIfEmpty(T defaultItem) {
        Preconditions.requireNonNull(defaultItem, "defaultItem is null");
        return new ObservableDefaultIfEmpty<>(this, defaultItem);
    }

    public final AbstractObservable<T> replay() {
        return new ObservableReplay<>(this);
    }
}
