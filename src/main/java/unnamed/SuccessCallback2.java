/*
 * A view that also receives one callback when an operation succeeds.
 */
package unnamed;

/**
 * 处理成功回调
 */
public interface SuccessCallback2 extends BaseView {
    void onSuccess();
}
