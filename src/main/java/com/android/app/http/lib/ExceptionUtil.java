/*
 * Maps a throwable to one fixed message per error type, checked in order: timeout, then connection
 * or host-lookup failure, then HTTP error status (the message includes the status code), then JSON
 * parse failure.
 */
package com.android.app.http.lib;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a transport error into the text shown to the user.
 */
public final class ExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        // Any other type falls through to its own getMessage(), which is null when the throwable
        // carries no message.
        return e.getMessage();
    }
}
