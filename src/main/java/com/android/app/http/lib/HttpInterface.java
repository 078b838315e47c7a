/*
 * Declares the hook to which HttpEngine sends one log line per request and one per response.
 */
package com.android.app.http.lib;

public interface HttpInterface {

    interface LogInterface {
        void log(String msg);
    }
}
