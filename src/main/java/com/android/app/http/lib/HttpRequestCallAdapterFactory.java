/*
 * Plugs into Retrofit as a call adapter. For return types that CallRequest can stand in for, it
 * gives Retrofit the type argument as the body type and wraps each Call in a CallRequest. Each
 * subscription clones the Call, so one returned HttpRequest can be subscribed many times.
 * Disposing cancels only that subscription's clone.
 */
package com.android.app.http.lib;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.Disposable;
import unnamed.HttpRequest;
import unnamed.Observer2;

/**
 * Lets service methods return HttpRequest: subscribing runs the call on the subscribing thread and
 * emits the body, or an HttpException for an HTTP error status.
 */
public final class HttpRequestCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other adapters. The check accepts HttpRequest and
        // any other supertype of CallRequest.
        if (!getRawType(returnType).isAssignableFrom(CallRequest.class)) {
            return null;
        }
        // For a method returning HttpRequest<List<Item>> this is List<Item>, the type the Gson
        // converter parses the body into.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                return new CallRequest<>(call);
            }
        };
    }

    static final class CallRequest<T> extends HttpRequest<T> {

        private final Call<T> originalCall;

        CallRequest(Call<T> originalCall) {
            this.originalCall = originalCall;
        }

        @Override
        public void subscribeActual(Observer2<? super T> observer) {
            // Cloning is required because a Retrofit Call can be executed only once.
            final Call<T> call = originalCall.clone();
            Disposable disposable = new Disposable() {
                @Override
                public void dispose() {
                    call.cancel();
                }
            };
            // onSubscribe runs first so the observer can dispose before the network call starts;
            // the check below then skips the call entirely.
            observer.onSubscribe(disposable);
            if (call.isCanceled()) {
                return;
            }
            try {
                Response<T> response = call.execute();
                // A cancel during execute normally makes it throw; if a response still arrives,
                // nothing is delivered.
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    observer.onNext(response.body());
                    observer.onComplete();
                } else {
                    observer.onError(new HttpException(response));
                }
            } catch (Throwable e) {
                // Failures caused by disposing are dropped, so a disposed observer hears nothing.
                if (!call.isCanceled()) {
                    observer.onError(e);
                }
            }
        }
    }
}
