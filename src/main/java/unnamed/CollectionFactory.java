/*
 * Three reusable functional pieces: a no-op Action, a supplier of fresh ArrayLists with a preset
 * capacity, and a function that returns one fixed value whatever its input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Small shared functions: a list supplier, a constant function and an empty action.
 */
public final class CollectionFactory {

    /**
     * A single shared instance, so callers need not create a new lambda each time.
     */
    public static final Action EMPTY_ACTION = () -> { };

    public static final class ArrayListSupplier<T> implements Callable<List<T>> {
        public final int capacity;

        public ArrayListSupplier(int capacity) {
            this.capacity = capacity;
        }

        @Override
        public List<T> call() {
            // Each call makes a new list, so callers never share one. The capacity only sizes the
            // first backing array and must not be negative.
            return new ArrayList<>(capacity);
        }
    }

    public static final class ConstantFunction<T, U> implements Function<T, U> {
        public final U value;

        public ConstantFunction(U value) {
            this.value = value;
        }

        @Override
        public U apply(T t) {
            // The input is ignored; every call returns the object given at construction.
            return value;
        }
    }
}
