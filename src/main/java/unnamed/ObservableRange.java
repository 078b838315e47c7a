/*
 * Emits each integer from start up to, but not including, start plus count, then completes.
 * Without fusion it pushes values in a loop, stopping early if the subscriber disposes. With
 * synchronous fusion the subscriber pulls values through poll. The RangeDisposable's atomic value
 * is 0 while active and 1 once disposed or finished.
 */
package unnamed;

public final class ObservableRange extends HttpRequest<Integer>
{

    public final int start;
    public final long end;

    public ObservableRange(int first, int count)
    {
        start = first;
        // Kept as a long so start plus count cannot overflow; for example first =
        // Integer.MAX_VALUE and count = 1 give 2147483648.
        end = (long)first + count;
    }

    @Override
    public final void subscribeActual(Observer2<? super Integer> observer)
    {
        RangeDisposable rangedisposable = new RangeDisposable(observer, start, end);
        // onSubscribe comes first so the downstream can request fusion through mapIndex before any
        // value is pushed.
        observer.onSubscribe(rangedisposable);
        // When fused, the downstream polls for values itself, so this method must not emit.
        if (!rangedisposable.fused)
        {
            long index = rangedisposable.index;
            Observer2<? super Integer> downstream;
            while (true)
            {
                long last = rangedisposable.end;
                downstream = rangedisposable.downstream;
                // Stops at the exclusive end, or as soon as dispose sets the value to non-zero.
                if (index == last || rangedisposable.get() != 0)
                {
                    break;
                }
                downstream.onNext((int)index);
                index += 1L;
            }
            // Completion is sent only if not disposed, and the value is set to 1 first to mark the
            // range finished.
            if (rangedisposable.get() == 0)
            {
                rangedisposable.lazySet(1);
                downstream.onComplete();
            }
            return;
        }
    }

    public static final class RangeDisposable extends SubscriberCounter
    {

        private static final long serialVersionUID = 396518478098735504L;
        public boolean fused;
        public final Observer2<? super Integer> downstream;
        public long index;
        public final long end;

        public RangeDisposable(Observer2<? super Integer> observer, long first, long endExclusive)
        {
            downstream = observer;
            index = first;
            end = endExclusive;
        }

        /**
         * Accepts only the lowest mode bit, which turns on fusion and returns that mode; any other
         * request gets 0, meaning no fusion.
         */
        @Override
        public final int mapIndex(int mode)
        {
            if ((mode & 1) != 0)
            {
                fused = true;
                return 1;
            }
            return 0;
        }

        @Override
        public final void clear()
        {
            // Moving index to end makes isEmpty true and poll return null from then on.
            index = end;
            lazySet(1);
        }

        @Override
        public final void dispose()
        {
            set(1);
        }

        @Override
        public final boolean isEmpty()
        {
            return index == end;
        }

        @Override
        public final Object poll()
            throws Exception
        {
            // Returns the current index and advances it; for a range(5, 2) this yields 5, then 6,
            // then null, and the value is set to 1 at that end.
            long l = index;
            Integer integer;
            if (l != end)
            {
                index = 1L + l;
                integer = (int)l;
            } else
            {
                lazySet(1);
                integer = null;
            }
            return integer;
        }
    }

}
