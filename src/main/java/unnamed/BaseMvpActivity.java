/*
 * Runs the page setup for every screen. It creates and attaches an optional presenter and sets the
 * content from a binding or a layout id. It then calls each view hook, initData and each listener
 * hook in a fixed order, and starts the presenter last. Lifecycle callbacks are forwarded to the
 * presenter; on destroy its view reference is cleared and its disposables are disposed. Many small
 * methods are aliases that end in one shared action, such as loading, status bar style, hiding the
 * keyboard or exiting with animation.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;

import java.lang.ref.WeakReference;

/**
 * Base screen of the app. Its content comes from a view binding or, without one, from a layout id;
 * an optional presenter gets the page as its view. After the content is set, the view hooks run and
 * then the listener hooks. Subclasses name these hooks in several ways, so each name is called in
 * that order, and the layout, binding and presenter hooks fall through from one name to the next.
 */
public abstract class BaseMvpActivity<P extends BasePresenter4> extends BaseActivity2 {
    /**
     * Null when the subclass gives no presenter; every use checks for null.
     */
    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so a presenter of the wrong type only fails where it is used as
        // P.
        presenter = (P) createPresenter();
        if (presenter != null) {
            // The intent is held weakly, and the view is attached before any view hook runs, so
            // hooks can already reach the presenter.
            presenter.intentRef = new WeakReference<>(getIntent());
            presenter.attachView(this);
        }
        // A binding wins. The layout id is read only when no binding is given, and 0 leaves the
        // content unset.
        RootViewProvider binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Called in this exact order: view hooks first, then initData, then listener hooks, so a
        // listener hook can rely on views found earlier.
        bindViews();
        findViews();
        initView();
        initViews();
        setupViews();
        onViewInit();
        initData();
        bindListeners();
        initListener();
        initListeners();
        setListeners();
        bindEvents();
        initEvents();
        bindListView();
        bindClickListeners();
        setupTabListener();
        setupSearchListeners();
        afterViewCreated();
        // Started only after every hook has run, so it sees a fully built page.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public BasePresenter4 createPresenter() {
        return onCreatePresenter();
    }

    public BasePresenter4 onCreatePresenter() {
        return null;
    }

    public RootViewProvider createBinding() {
        return createRootView();
    }

    public RootViewProvider createRootView() {
        return inflateLayout();
    }

    public RootViewProvider inflateLayout() {
        return inflateBinding();
    }

    public RootViewProvider inflateBinding() {
        return createViewBinding();
    }

    public RootViewProvider createViewBinding() {
        return inflateContent();
    }

    /**
     * End of the binding chain; null falls back to getLayoutId.
     */
    public RootViewProvider inflateContent() {
        return null;
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getContentLayoutId();
    }

    public int getContentLayoutId() {
        return getTitleResId();
    }

    public int getTitleResId() {
        return getTitleBarType();
    }

    /**
     * End of the layout chain; 0 means no layout.
     */
    public int getTitleBarType() {
        return 0;
    }

    public void bindViews() {
    }

    public void findViews() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void onViewInit() {
    }

    public void initData() {
    }

    public void bindListeners() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void bindEvents() {
    }

    public void initEvents() {
    }

    public void bindListView() {
    }

    public void bindClickListeners() {
    }

    public void setupTabListener() {
    }

    public void setupSearchListeners() {
    }

    public void afterViewCreated() {
    }

    /**
     * Loading shown by the page: the title bar's icon where a page has one, else the loading
     * dialog.
     */
    @Override
    public void showLoading() {
        setTitleIcon();
    }

    @Override
    public void hideLoading() {
        clearTitleIcon();
    }

    /**
     * Unless a subclass overrides a link, showing ends in showDefaultLoading and hiding ends in
     * dismissLoading.
     */
    public void setTitleIcon() {
        setTitleIconBackground();
    }

    public void clearTitleIcon() {
        clearTitleIconBackground();
    }

    public void setTitleIconBackground() {
        showIconBackground();
    }

    public void clearTitleIconBackground() {
        hideIconBackground();
    }

    public void showIconBackground() {
        showDefaultLoading();
    }

    public void hideIconBackground() {
        dismissLoading();
    }

    /**
     * Told when the page shows (true) or leaves the screen (false).
     */
    public void trackPageVisibility(boolean visible) {
        onPageVisible(visible);
    }

    public void onPageVisible(boolean visible) {
        onPageVisibilityChanged(visible);
    }

    public void onPageVisibilityChanged(boolean visible) {
        onVisibilityChanged(visible);
    }

    public void onVisibilityChanged(boolean visible) {
        trackPage(visible);
    }

    public void trackPage(boolean visible) {
        savePageVisible(visible);
    }

    public void savePageVisible(boolean visible) {
        setPageTracking(visible);
    }

    public void setPageTracking(boolean visible) {
        savePageFlag(visible);
    }

    public void savePageFlag(boolean visible) {
        saveAtWorkPageState(visible);
    }

    /**
     * End of the visibility chain. Overriding any link from trackPageVisibility down receives true
     * on resume and false on pause.
     */
    public void saveAtWorkPageState(boolean visible) {
    }

    public final void setStatusBarColor(int color, boolean darkText) {
        setStatusBarStyle(color, darkText);
    }

    public final void setStatusBar(int color, boolean darkText) {
        setStatusBarStyle(color, darkText);
    }

    public final void setStatusBarTextDark(int color, boolean darkText) {
        setStatusBarStyle(color, darkText);
    }

    /**
     * White status bar with dark icons, for the pages with a white title bar.
     */
    public final void initWindow() {
        // Resolves the white colour from resources and asks for dark status bar text on it.
        setStatusBarStyle(ContextCompat.getColor(this, R.color.colorWhite), true);
    }

    public final void initBeforeLayout() {
        initWindow();
    }

    public final void applyWindowStyle() {
        initWindow();
    }

    public final void prepareLayout() {
        initWindow();
    }

    /**
     * All these aliases end in hideKeyboard; which name a page uses makes no difference.
     */
    public final void hideSoftKeyboard() {
        hideKeyboard();
    }

    public final void hideSoftInput() {
        hideKeyboard();
    }

    public final void dismissKeyboard() {
        hideKeyboard();
    }

    /**
     * Before a list loads: the search keyboard goes away.
     */
    public final void prepareLoad() {
        hideKeyboard();
    }

    public final void onStartLoading() {
        hideKeyboard();
    }

    /**
     * Not final, unlike its neighbours, so a subclass can add work when loading ends; by default
     * it only hides the loading.
     */
    public void onLoadFinished() {
        hideLoading();
    }

    public final void goBack() {
        exitWithAnimation();
    }

    public final void closeActivity() {
        exitWithAnimation();
    }

    public final void finishWithResult() {
        exitWithAnimation();
    }

    public final void onBackClick() {
        exitWithAnimation();
    }

    public final void handleServerError(ServerException e) {
        showError(e);
    }

    public final void handleServerException(ServerException e) {
        showError(e);
    }

    public final void requestShowProgress(String message) {
        showLoadingWithMessage(message);
    }

    /**
     * Marks the view at index selected and the others not.
     */
    public final void setSelectedItem(int index, TextView[] views) {
        // Example: index 1 with three views selects only views[1]. An index outside the array
        // selects none.
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(i == index);
        }
    }

    public final void selectTab(int index, TextView[] views) {
        setSelectedItem(index, views);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is told true here and false in onPause.
        trackPageVisibility(true);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackPageVisibility(false);
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onResume();
            // Clears the presenter's weak reference to this page and disposes its disposables once
            // the page is destroyed.
            if (presenter.viewRef != null) {
                presenter.viewRef.clear();
            }
            if (presenter.disposables != null) {
                presenter.disposables.dispose();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            // Results are forwarded unchanged, after the base class has handled them.
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
