/*
 * Applies a mapping function to every item from a source and passes the results on. Normally
 * onNext maps each item as it arrives. When queue fusion is active, the observer instead signals
 * downstream with null, and downstream pulls the mapped items through poll.
 */
package unnamed;

/**
 * 通过函数组合一个源可观察源和投影输出序列。
 */
public final class ObservableMap<T, U> extends AbstractObservable2<T, U> {
    public final Function<? super T, ? extends U> mapper;

    public ObservableMap(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer2<? super U> t) {
        source.subscribe(new MapObserver<>(t, mapper));
    }

    public static final class MapObserver<T, U> extends FuseableObserver<T, U> {
        public final Function<? super T, ? extends U> mapper;

        public MapObserver(Observer2<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public final void onNext(T t) {
            // Items that arrive after termination are dropped.
            if (done) {
                return;
            }

            // In fused mode the item already sits in the queue, so only a wake-up signal goes
            // downstream.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            // A thrown exception or a null result ends the stream through fail instead of reaching
            // downstream.
            try {
                v = mapper.apply(t);
                Preconditions.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public final int mapIndex(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final U poll() throws Exception {
            T value = queue.poll();
            U v;
            // A null from the queue means the queue is empty; it is returned as is, without
            // calling the mapper.
            if (value != null) {
                v = mapper.apply(value);
                Preconditions.requireNonNull(v, "The mapper function returned a null value.");
            } else {
                v = null;
            }
            return v;
        }

    }
}
