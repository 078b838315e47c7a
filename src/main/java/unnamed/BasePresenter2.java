/*
 * Stores the constructor's presenter in a final field and declares a callback for a request
 * handle, a server error or a typed result.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public abstract class BasePresenter2<P extends BasePresenter4, MODEL_CONTRACT> {
    public final P presenter;

    public BasePresenter2(P p) {
        presenter = p;
    }

    public interface Callback<T> {
        void onStatus(Disposable requestHandle);

        void onError(ServerException serverException);

        void onSuccess(T t);
    }
}
