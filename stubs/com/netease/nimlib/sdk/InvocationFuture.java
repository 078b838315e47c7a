// Stand-in for the NetEase IM SDK async result: the outcome is handed to the callback on the main thread.
package com.netease.nimlib.sdk;

public final class InvocationFuture<T> {
    private final T result;
    private final int code;

    private InvocationFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 200);
    }

    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NIMClient.post(() -> {
            if (code == 200) {
                callback.onSuccess(result);
            } else {
                // Only onSuccess or onFailed runs here; the library can also call onException.
                callback.onFailed(code);
            }
        });
    }
}
