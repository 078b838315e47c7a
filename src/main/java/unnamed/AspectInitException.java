/*
 * Unchecked exception wrapping a failure: its message names the aspect class, with the wrapped
 * throwable appended when non-null, and getCause returns that throwable.
 */
package unnamed;

public final class AspectInitException extends RuntimeException {
    public final Throwable cause;

    public AspectInitException(Throwable throwable) {
        super(throwable == null ? "com.garvono.shop.share.aspectj.DataUploadAspect" :
                "Exception while initializing com.garvono.shop.share.aspectj.DataUploadAspect: " + throwable);
        cause = throwable;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
