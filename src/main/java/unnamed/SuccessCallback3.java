/*
 * A BaseView that is told through onSuccess when an operation has succeeded.
 */
package unnamed;

/*
 * 成功回调
 */
public interface SuccessCallback3 extends BaseView{
    void onSuccess();
}
