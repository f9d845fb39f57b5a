/*
 * A WebView that installs its own clients when built and starts in a restricted mode with
 * JavaScript, app cache and zoom off. A caller can later switch to a fuller browsing mode with
 * enableWebBrowserSetting. One OnPageLoadListener can be registered to receive the page start and
 * finish events that the internal WebViewClient forwards.
 */
package com.ixlenia.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebView extends WebView {
	/**
	 * Optional; while it is null, page start and finish events are dropped. It is read at each
	 * callback, so it can be set or replaced after loading has begun.
	 */
	private OnPageLoadListener pageLoadListener;
	@SuppressLint("SetJavaScriptEnabled")
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupView() {
		setWebChromeClient(new WebChromeClient());
		setWebViewClient(new WebViewClient() {
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (pageLoadListener != null) {
					pageLoadListener.onPageStarted(view, url, favicon);
				}
			}

			public void onPageFinished(WebView view, String url) {
				if (pageLoadListener != null) {
					pageLoadListener.onPageFinished(view, url);
				}
			}

			// Every certificate error cancels the request, so an HTTPS page with such an error
			// does not load.
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError errorCode) {
				// 网页https 加载错误
				handler.cancel();
			}
		});
		setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
		// Runs last, so each instance starts with the restricted settings below until a caller
		// switches modes.
		enableDefaultSetting();
	}

	public void enableDefaultSetting() {
		WebSettings webSetting = getSettings();
		webSetting.setDefaultTextEncodingName("utf-8");
		webSetting.setAppCacheEnabled(false);
		webSetting.setJavaScriptEnabled(false);
		webSetting.setNeedInitialFocus(false);
		webSetting.setSupportZoom(false);
		webSetting.setAppCacheMaxSize(0);
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	/**
	 * Overrides the restricted mode by turning on JavaScript, zoom with built-in controls and the
	 * app cache, and by sending a fixed mobile user agent; page loads still bypass the cache
	 * because the cache mode stays LOAD_NO_CACHE.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void enableWebBrowserSetting() {
		WebSettings webSetting = getSettings();
		webSetting.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.3.7; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
		webSetting.setDefaultTextEncodingName("utf-8");
		webSetting.setSupportZoom(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAppCacheMaxSize(5 * 1024 * 1024); // 5M
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	public void setOnPageLoadListener(OnPageLoadListener pageLoadListener) {
		this.pageLoadListener = pageLoadListener;
	}

	public static interface OnPageLoadListener {
		public void onPageStarted(WebView view, String url, Bitmap favicon);

		public void onPageFinished(WebView view, String url);

		/**
		 * Empty implementations, so a caller can subclass this and override only the callback it
		 * needs.
		 */
		public static class Adapter implements OnPageLoadListener {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onPageFinished(WebView view, String url) {
			}

		}
	}

}
