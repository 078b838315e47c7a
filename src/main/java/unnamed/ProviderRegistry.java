/*
 * Holds a raw provider map and a shared fallback factory. The fallback's build wraps whatever
 * object it receives in a ValueProvider that returns that same object on rewind. Asking the
 * fallback for its data class throws UnsupportedOperationException.
 */
package unnamed;

import java.util.HashMap;

public final class ProviderRegistry {

    public final HashMap providers = new HashMap();
    public static final DataStream.Factory<Object> EMPTY_PROVIDER = new DataStream.Factory<Object>() {

        @Override
        public final Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public final DataStream<Object> build(Object host) {
            return new ValueProvider(host);
        }
    };

    /**
     * Holds a fixed value: rewind returns the same object every time, and close has nothing to
     * release.
     */
    public static final class ValueProvider implements DataStream<Object> {

        /**
         * Stored exactly as given, including null if build received null.
         */
        public final Object value;

        public ValueProvider(Object host) {
            this.value = host;
        }

        @Override
        public final Object rewind() {
            return value;
        }

        @Override
        public final void close() {
        }
    }
}
