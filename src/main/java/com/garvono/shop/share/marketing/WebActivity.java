/*
 * Shows a web page inside the app beneath a title bar. openUrl starts the screen with title and
 * url extras. createBinding inflates the layout and binds the title bar and WebView. initData and
 * onNewIntent both read those extras, set the title and call loadPage. loadPage configures the
 * WebView, starts loading and clears the title-bar loading icon once progress reaches 100.
 */
package com.garvono.shop.share.marketing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseBindingActivity;
import unnamed.ClickHandler2;
import unnamed.DataTracker;
import unnamed.DelayedAction;
import unnamed.Logger2;
import unnamed.RootViewBinding;
import unnamed.RootViewProvider;
import unnamed.ViewBindingUtils;

public class WebActivity extends BaseBindingActivity {

    public RootViewBinding binding;

    /**
     * Starts this screen from any context. It sets only the title and url extras, so the menu
     * extra read later takes its default of true.
     */
    @DataPoint(event = DataEventType.ENTER, page = "page_micro_website")
    public static void openUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        // The ID variable follows the lookup so the exception names the first missing view:
        // R.id.title if the title bar is absent, otherwise R.id.webView.
        int id = R.id.title;
        TitleView titleView = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, view);
        if (titleView != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindingUtils.findChildViewById(R.id.webView, view);
            if (webView != null) {
                // The binding is stored in the field as well as returned, and every other method
                // reaches the title bar and WebView through it.
                return binding = new RootViewBinding((LinearLayout) view, titleView, webView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // Defaults to true when the extra is absent, so only an explicit false hides the menu
        // text.
        boolean hiddenMenu = intent.getBooleanExtra("menu", true);

        binding.titleView.setTitleText(title);
        if (!hiddenMenu) {
            binding.titleView.setMenuTextVisibility(false);
        }
        // The first load passes true, so loadPage shows the title-bar loading icon rather than
        // posting the delayed action.
        loadPage(url, true);
    }

    @Override
    public final void trackPageVisibility(boolean isVisible) {
        DataTracker.getInstance().trackPage("page_micro_website", isVisible);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadPage(String url, boolean isShowLoadingDialog) {
        WebView webView = (WebView) binding.contentView;
        // Cache, history and form data are cleared before each load, so nothing from a previously
        // loaded url is kept in this WebView.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        WebSettings settings = webView.getSettings();
        // A later setCacheMode call replaces this one, so loads take cached content first and go
        // to the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUserAgentString("shopshare");
        //支持js
        settings.setJavaScriptEnabled(true);
        //设置不可以访问文件
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置是否支持缩放
        settings.setBuiltInZoomControls(false);
        //优先从缓存中获取，没有再从网络
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用localStorage 和 sessionStorage
        settings.setDomStorageEnabled(true);

        settings.supportMultipleWindows();
        //关于内容导入的配置
        settings.setAllowContentAccess(true);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Together with overview mode, pages are laid out for a wide viewport and zoomed out to
        // fit the screen width.
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        Logger2.log(Log.INFO, tag, " loadUrl: " + url);
        webView.loadUrl(url);
        // With false, as from onNewIntent, a DelayedAction is posted to run after 100 ms; with
        // true, the title bar shows its loading icon instead.
        if (!isShowLoadingDialog) {
            webView.postDelayed(new DelayedAction(4, this, webView), 100L);
        } else {
            binding.titleView.setIconBackground();
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        //设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // 加载完成后隐藏加载提示
                if (newProgress >= 100) {
                    // Progress of 100 means the page has finished loading, so the icon set before
                    // loading is cleared and hideLoading is called.
                    binding.titleView.clearIconBackground();
                    hideLoading();
                }
            }
        });
    }

    @Override
    public final void initListener() {
        // Clicks on the title bar's right menu go to a ClickHandler2 bound to this activity.
        binding.titleView.setRightMenuListener(new ClickHandler2(7, this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        boolean hiddenMenu = intent.getBooleanExtra("menu", true);

        binding.titleView.setTitleText(title);
        if (!hiddenMenu) {
            binding.titleView.setMenuTextVisibility(false);
        }
        // A reused instance reloads with false, so the delayed action runs instead of showing the
        // title-bar icon.
        loadPage(url, false);
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed through the stored binding after the base class has run its own
        // teardown.
        super.onDestroy();
        ((WebView) binding.contentView).destroy();
    }
}
