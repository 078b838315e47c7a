/*
 * Works out whether the page is really on screen by combining the user-visible hint, the hidden
 * flag and the resumed state. Every change funnels through changeVisibility, which ignores
 * repeats, runs lazyLoad on the first visible change and then reports the new state. Hint and
 * hidden changes only count while resumed; onResume applies them afterwards, and onPause always
 * reports not visible.
 */
package unnamed;

/**
 * Fragment that tells when it becomes visible to the user (in a pager or tab host) and loads its
 * data the first time it does.
 */
public abstract class LazyVisibilityFragment extends BaseFragment2 {
    public boolean pageVisible;
    public boolean loaded;

    /**
     * First time the page shows.
     */
    public void lazyLoad() {
        // By default the first-visible hook is onVisible, so a subclass overriding only onVisible
        // gets one call on first show.
        onVisible();
    }

    public void onVisible() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * loaded is set before lazyLoad runs and is never cleared here, so lazyLoad fires only once.
     * It fires before setRefreshing and onVisibilityChanged see that first true.
     */
    public final void changeVisibility(boolean visible) {
        if (visible == pageVisible) {
            return;
        }
        pageVisible = visible;
        if (visible && !loaded) {
            loaded = true;
            lazyLoad();
        }
        setRefreshing(visible);
        onVisibilityChanged(visible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            changeVisibility(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            changeVisibility(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            changeVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisibility(false);
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }
}
