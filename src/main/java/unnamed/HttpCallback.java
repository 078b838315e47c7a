/*
 * Adds nothing: the constructor passes mode straight to HttpObserver.
 */
package unnamed;

/**
 * The same contract as HttpObserver, under the name some callbacks use.
 */
public abstract class HttpCallback<T> extends HttpObserver<T> {

    public HttpCallback(int mode) {
        super(mode);
    }
}
