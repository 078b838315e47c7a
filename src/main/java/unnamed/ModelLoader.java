/*
 * Declares a loader that turns a model and target size into LoadData. LoadData pairs a required
 * key and fetcher with a list of other keys that is always empty.
 */
package unnamed;

import java.util.Objects;
import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {

    ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean canHandle(Model model);

    final class LoadData<Data> {
        public final Key key;
        public final List<Key> otherKeys;
        public final DataRequest<Data> fetcher;

        /**
         * A null key or fetcher makes requireNonNull throw NullPointerException before any field
         * is set.
         */
        public LoadData(Key key, DataRequest<Data> fetcher) {
            List<Key> otherKeys = Collections.emptyList();
            Objects.requireNonNull(key);
            this.key = key;
            Objects.requireNonNull(otherKeys);
            this.otherKeys = (List) otherKeys;
            Objects.requireNonNull(fetcher);
            this.fetcher = fetcher;
        }

        public LoadData() {
            throw null;
        }
    }
}
