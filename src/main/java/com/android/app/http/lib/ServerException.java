/*
 * Carries a failure message plus, for business errors, the status code, the raw data and the info
 * text. The one-argument constructor leaves statusCode at 0 and the other fields null.
 */
package com.android.app.http.lib;

/**
 * A failed request: the envelope's code and info for a business error, or only a message for a
 * transport error.
 */
public class ServerException extends Exception {

    public int statusCode;

    public String info;

    public Object data;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, int statusCode, Object data, String info) {
        super(message);
        this.statusCode = statusCode;
        this.data = data;
        this.info = info;
    }
}
