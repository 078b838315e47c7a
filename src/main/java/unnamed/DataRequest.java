/*
 * Contract for an asynchronous request yielding a T. It reports its source type and result class,
 * can be prepared and cancelled, and hands either a result or an exception to RequestCallback2.
 */
package unnamed;

public interface DataRequest<T> {

    DataSource getRequestType();

    /**
     * 发起请求
     *
     * @param callback 返回结果的回调
     */
    void execute(Priority priority, RequestCallback2<? super T> callback);

    interface RequestCallback2<T> {

        void onSuccess(T result);

        void onFailure(Exception ex);
    }

    void prepare();

    /**
     * @return 结果的类型
     */
    Class<T> getResultType();

    /**
     * 取消请求
     */
    void cancel();
}
