// Stand-in for the NetEase IM SDK entry point: services kept in memory, events posted to the main thread.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static Handler handler;
    static StatusCode status = StatusCode.UNLOGIN;
    public static Context context;
    public static SDKOptions options;

    /**
     * Here init only records its arguments, marks the SDK initialized and, given a LoginInfo, logs
     * in at once through the stub AuthService; the SDK verifies that login with its server.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context;
        NIMClient.options = options;
        getService(SdkLifecycleObserver.class).setInitialized();
        if (info != null) {
            getService(com.netease.nimlib.sdk.auth.AuthService.class).login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return (T) service;
    }

    /** A new IM server run (the backend stand-in starts one): no account, message, observer or login is kept. */
    public static synchronized void reset() {
        services.clear();
        status = StatusCode.UNLOGIN;
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static void setStatus(StatusCode code) {
        status = code;
    }

    /** Runs the task on the main thread, after the current call returns. */
    public static synchronized void post(Runnable task) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(task);
    }

    public static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        synchronized (observers) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }

    /** Hands the event to every observer registered when it is delivered. */
    public static <T> void notify(final List<Observer<T>> observers, final T event) {
        post(() -> {
            List<Observer<T>> copy;
            synchronized (observers) {
                copy = new ArrayList<>(observers);
            }
            for (Observer<T> observer : copy) {
                observer.onEvent(event);
            }
        });
    }
}
