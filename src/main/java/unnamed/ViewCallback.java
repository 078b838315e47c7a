/*
 * Loading, completion, error and status callbacks a view implements beyond Selectable.
 */
package unnamed;

public interface ViewCallback extends Selectable {
    void showLoading();

    void hideLoading();

    void complete();

    void showError();

    void setStatus(int status);
}
