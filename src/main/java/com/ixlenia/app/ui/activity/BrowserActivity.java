/*
 * In-app web browser screen driven by intent extras. doOnCreate reads the URL, title, share fields
 * and an optional Product, sets the header title and back button, and then configures and loads
 * the web view. Subclasses can hook in at set points: setupArguments to read more extras,
 * getOnPageLoadListener for page start and finish callbacks, customizeWebView before loading, and
 * loadWebUrl to change what is loaded. A bottom bar has back, forward and reload buttons whose
 * icons follow the web view's history, and a circular progress view shows while a page loads.
 */
package com.ixlenia.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dynamic.foundations.common.utils.StringUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.ixlenia.app.R;
import com.ixlenia.app.model.entity.Product;
import com.ixlenia.app.ui.view.CustomWebView;
import com.ixlenia.app.ui.widget.HeaderView;

/**
 * 内置浏览器界面
 */
public class BrowserActivity extends BaseActivity {

    /**
     * 标题栏布局
     */
    protected HeaderView headerView;

    /**
     * Root layout of the screen, looked up in setupHeaderView.
     */
    private View parent;

    /**
     * 浏览器
     */
    protected CustomWebView webView;

    protected String type;

    /**
     * 标题
     */
    protected String title;

    /**
     * 分享内容
     */
    protected String shareContent;

    /**
     * 分享链接
     */
    protected String shareUrl;

    /**
     * 资源路径
     */
    protected String webUrl;

    /**
     * Optional Product from EXTRA_PRODUCT; it is null when the extra is absent.
     */
    protected Product product;

    protected CircularProgressView progressBar;

    @Override
    public int getLayout() {
        return R.layout.activity_web_browser;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setupView();
    }

    private void setupView() {
        // Arguments are read first because the header uses title and loading uses webUrl.
        setupArguments();

        setupHeaderView();

        setupWebView();

    }

    protected void setupArguments() {
        // With no extras bundle these become empty strings, and loadWebUrl treats an empty URL as
        // nothing to load.
        type = getStringExtra("EXTRA_TYPE");
        title = getStringExtra("EXTRA_WEBVIEW_TITLE");
        webUrl = getStringExtra("EXTRA_WEBVIEW_URL");
        shareContent = getStringExtra("EXTRA_WEBVIEW_SHARE_DESC");
        shareUrl = getStringExtra("EXTRA_WEBVIEW_SHARE_URL");
        product = (Product) getSerializableExtra("EXTRA_PRODUCT");

        if (webUrl != null) {
            webUrl.split("/");
        }

    }

    private void setupHeaderView() {
        headerView = (HeaderView) findViewById(R.id.header);
        headerView.setMidText(StringUtils.trimToEmpty(title));

        parent = findViewById(R.id.rl_web_browser);

        //返回按钮
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupWebView() {
        // The subclass listener is read once, before the wrapping listener is set; it is called
        // after the progress view is shown on start and before the progress view is hidden on
        // finish.
        final CustomWebView.OnPageLoadListener pageLoadListener = getOnPageLoadListener();

        final ImageView backView, forwardView, refreshView;
        backView = (ImageView) findViewById(R.id.backView);
        forwardView = (ImageView) findViewById(R.id.forwardView);
        refreshView = (ImageView) findViewById(R.id.refreshView);

        webView = (CustomWebView) findViewById(R.id.webView);
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        progressBar = (CircularProgressView) findViewById(R.id.progress_view);
        webView.setOnPageLoadListener(new CustomWebView.OnPageLoadListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                progressBar.setVisibility(View.VISIBLE);

                if (pageLoadListener != null) {
                    pageLoadListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The icons change only when a page finishes: they use canGoBack and canGoForward,
                // and show the disabled drawables when there is no history in that direction.
                backView.setImageResource(view.canGoBack() ?
                        R.drawable.web_back_selector : R.drawable.webviewtab_back_disable);
                forwardView.setImageResource(view.canGoForward() ?
                        R.drawable.web_forward_selector : R.drawable.webviewtab_forward_disable);

                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished(view, url);
                }

                progressBar.setVisibility(View.GONE);
            }
        });
        // Browser settings are applied after the listener and before customizeWebView, so
        // subclasses can still change them before the first load.
        webView.enableWebBrowserSetting();

        customizeWebView(webView);

        // Loading comes last so that all settings and subclass hooks apply to the first page.
        loadWebUrl(webView);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });

        forwardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads through JavaScript in the page instead of calling WebView.reload, so it
                // depends on JavaScript being enabled in the settings.
                webView.loadUrl("javascript:window.location.reload(true)");
            }
        });

    }

    /**
     * An empty URL shows a toast and closes the screen instead of loading.
     */
    protected void loadWebUrl(WebView webview) {
        if (StringUtils.isEmpty(webUrl)) {
            toast("empty url!");
            finish();
            return;
        }
        webview.loadUrl(webUrl);
    }

    /**
     * Empty hook that runs before the first load; subclasses change the web view here.
     */
    protected void customizeWebView(CustomWebView webView) {

    }

    /**
     * Hides the view with id layout_bottom; subclasses call this.
     */
    protected void hiddenNavigatorBar() {

        findViewById(R.id.layout_bottom).setVisibility(View.GONE);

    }

    /**
     * Returning null means no extra page callbacks; the wrapper in setupWebView checks for null
     * before calling.
     */
    public CustomWebView.OnPageLoadListener getOnPageLoadListener() {
        return null;
    }

    public CustomWebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
