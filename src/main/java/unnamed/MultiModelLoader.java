/*
 * Wraps a list of model loaders as one loader. buildLoadData collects a fetcher from every loader
 * that accepts the model and puts them in a MultiFetcher, which runs them one at a time in list
 * order until one returns non-null data. Failures are collected in a pooled exception list and are
 * reported together only after the last fetcher fails. execute starts a load, and prepare releases
 * the list and calls prepare on every fetcher.
 */
package unnamed;

import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines several loaders for the same model and data class: the first fetcher that succeeds
 * wins.
 */
public final class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pool<List<Throwable>> exceptionListPool;

    public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> exceptionListPool) {
        this.modelLoaders = modelLoaders;
        this.exceptionListPool = exceptionListPool;
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        // The key comes from the last loader that built load data: if loaders A and B both match,
        // B's key is used.
        Key sourceKey = null;
        List<DataRequest<Data>> fetchers = new ArrayList<>();
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.canHandle(model)) {
                LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.key;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        // If no loader matches, or every matching loader returns null load data, the result is
        // null rather than an empty fetcher.
        return fetchers.isEmpty() ? null : new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool));
    }

    @Override
    public boolean canHandle(Model model) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.canHandle(model)) {
                return true;
            }
        }
        return false;
    }

    public static final class MultiFetcher<Data> implements DataRequest<Data>, DataRequest.RequestCallback2<Data> {
        public final List<DataRequest<Data>> fetchers;
        public final Pool<List<Throwable>> throwableListPool;
        /**
         * Index of the fetcher that is running now; it only grows, so a fetcher is never retried.
         */
        public int currentIndex;
        public Priority priority;
        public RequestCallback2<? super Data> callback;
        public List<Throwable> exceptions;

        public MultiFetcher(List<DataRequest<Data>> fetchers, Pool<List<Throwable>> throwableListPool) {
            this.fetchers = fetchers;
            this.throwableListPool = throwableListPool;
        }

        @Override
        public void execute(Priority priority, RequestCallback2<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            this.exceptions = throwableListPool.acquire();
            // Starts with the fetcher at currentIndex, which is 0 on a fresh instance. This object
            // is passed as the callback, so results come back to onSuccess or onFailure.
            fetchers.get(currentIndex).execute(priority, this);
        }

        @Override
        public void onSuccess(Data result) {
            // A null result counts as a miss and moves on to the next fetcher, but it adds nothing
            // to the exception list.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                startNextOrFail(null);
            }
        }

        @Override
        public void onFailure(Exception ex) {
            startNextOrFail(ex);
        }

        private void startNextOrFail(Exception ex) {
            if (ex != null) {
                exceptions.add(ex);
            }
            // With 3 fetchers, failures at index 0 and 1 move on to the next one, and a failure at
            // index 2 ends the load with every collected exception.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                fetchers.get(currentIndex).execute(priority, this);
            } else {
                // The exceptions are copied so the pooled list can be released without changing
                // the error passed on.
                callback.onFailure(new ComponentRegistry.LoadException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }

        @Override
        public void prepare() {
            if (exceptions != null) {
                throwableListPool.release(exceptions);
                exceptions = null;
            }
            // Each fetcher's prepare is called, including fetchers that never started.
            for (DataRequest<Data> fetcher : fetchers) {
                fetcher.prepare();
            }
        }

        @Override
        public void cancel() {
            // Cancel is sent to every fetcher, not only the one that is running.
            for (DataRequest<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @Override
        public Class<Data> getResultType() {
            // The result type and the request type come from the first fetcher, whichever fetcher
            // actually ran.
            return fetchers.get(0).getResultType();
        }

        @Override
        public DataSource getRequestType() {
            return fetchers.get(0).getRequestType();
        }
    }
}
