/*
 * Defaults chain the many loading, message and closing calls onto a few hooks, so a page that
 * overrides those hooks handles all their aliases.
 */
package unnamed;

/**
 * View contract of the MVP screens: what a presenter asks of its page. A page overrides what it
 * shows itself; the rest falls through to the other calls here.
 */
public interface BaseView {
    /**
     * showLoading and showLoadingDialog both end in showDefaultLoading, and hideLoading and
     * hideProgress both end in dismissLoading.
     */
    default void showLoading() {
        showDefaultLoading();
    }

    default void showDefaultLoading() {
    }

    default void showLoadingDialog() {
        showDefaultLoading();
    }

    default void hideLoading() {
        dismissLoading();
    }

    default void dismissLoading() {
    }

    default void showMessage(String msg) {
        showProgress(msg);
    }

    default void showProgress(String msg) {
    }

    default void hideProgress() {
        dismissLoading();
    }

    default void showToast(String msg) {
    }

    default void showAlert(String msg) {
    }

    default void exitWithAnimation() {
    }

    /**
     * closePage and finishPage both end in exitWithAnimation, which does nothing unless it is
     * overridden.
     */
    default void closePage() {
        exitWithAnimation();
    }

    default void finishPage() {
        exitWithAnimation();
    }
}
