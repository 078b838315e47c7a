/*
 * Base observer that turns a server response wrapped in BaseJsonBean into onSuccess or onFailure
 * calls. onNext sorts by the body's code, and onError maps transport errors through ExceptionUtil.
 * Both paths post event_key_logout on an authorization failure. The constructor's mode also
 * decides how onSubscribe treats the upstream Disposable.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ExceptionUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.http.BaseJsonBean;

import retrofit2.HttpException;

public abstract class HttpObserver<T> implements Observer2 {

    public Object tag;

    public final int mode;

    public HttpObserver(final int mode) {
        this.mode = mode;
        // Mode 0 sets tag to the class's simple name, which the log calls use; every other mode
        // leaves tag null for the Disposable that onSubscribe keeps there.
        switch (mode) {
            case 0: {
                tag = getClass().getSimpleName();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Hook for mode 0 subscriptions; it does nothing unless a subclass overrides it.
     */
    public void onSubscribeDirect(Disposable d) {}

    @Override
    public final void onSubscribe(Disposable d) {
        switch (mode) {
            case 0: {
                onSubscribeDirect(d);
                break;
            }
            default: {
                // Non-zero modes keep only the first Disposable and throw on a null one. A second
                // Disposable is disposed at once and, unless the held one is DISPOSED, reported
                // through AlbumResult.reportDuplicate with this class.
                final Disposable prev = (Disposable) this.tag;
                final Class<?> cls = this.getClass();
                if (d == null) {
                    throw new NullPointerException("next is null");
                }
                final boolean state;
                if (prev != null) {
                    d.dispose();
                    if (prev != DisposableHelper.DISPOSED) {
                        AlbumResult.reportDuplicate(cls);
                    }
                    state = false;
                } else {
                    state = true;
                }
                if (state) {
                    this.tag = d;
                }
                break;
            }
        }
    }

    public void onSuccess(T data) {}

    /**
     * Success entry point called by onNext; subclasses may override this or onSuccess, which it
     * forwards to.
     */
    public void onSuccess2(T data) {
        onSuccess(data);
    }

    public abstract void onFailure(ServerException e);

    @Override
    public void onError(Throwable e) {
        Logger2.log(Log.ERROR, tag, "network onError: " + e.getMessage());
        e.printStackTrace();

        // onFailure runs before any logout event, so the caller sees the error either way. Only an
        // HTTP 401 also posts logout.
        String errorMsg = ExceptionUtil.exceptionHandler(e);
        onFailure(new ServerException(errorMsg));
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            EventBus.getInstance().post("event_key_logout");
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object data) {
        BaseJsonBean baseJsonBean = (BaseJsonBean) data;
        try {
            // Codes 401, 405 and 406 count as an expired login. onFailure gets a fixed message
            // asking the user to log in again, then logout is posted.
            if (baseJsonBean.getCode() == 401 || baseJsonBean.getCode() == 405 || baseJsonBean.getCode() == 406) {
                Logger2.log(Log.ERROR, tag, "401 error: " + baseJsonBean.getMsg() + ", info: " + baseJsonBean.getInfo());
                onFailure(new ServerException("登录失效，请重新登录",
                        baseJsonBean.getCode(),
                        baseJsonBean.getData(),
                        baseJsonBean.getInfo()));
                EventBus.getInstance().post("event_key_logout");
            } else if (baseJsonBean.getCode() == 200 || baseJsonBean.getCode() == 0) {
                Object result = baseJsonBean.getData();
                onSuccess2((T) result);
            } else {
                Logger2.log(Log.ERROR, tag, "response data error: " + baseJsonBean.getMsg() + ", info: " + baseJsonBean.getInfo());
                onFailure(new ServerException(baseJsonBean.getMsg(),
                        baseJsonBean.getCode(),
                        baseJsonBean.getData(),
                        baseJsonBean.getInfo()));
            }
        } catch (Exception e) {
            // Any exception in this block, including one thrown by a subclass's success handler,
            // becomes an onFailure with its message.
            Logger2.log(Log.ERROR, tag, "onNext exception: " + e.getMessage());
            e.printStackTrace();
            onFailure(new ServerException(e.getLocalizedMessage()));
        }
    }

}
