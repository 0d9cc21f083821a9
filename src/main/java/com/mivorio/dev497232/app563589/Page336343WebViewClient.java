/*
 * Mirrors the WebView's load lifecycle into Custompage336343. Each start sets the page's
 * refreshing flag and calls showRefreshProgress, and each finish clears the flag and calls
 * hideRefreshProgress.
 */
package com.mivorio.dev497232.app563589;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage336343's refresh spinner while a page loads.
 */
public class Page336343WebViewClient extends WebViewClient {
    private final Custompage336343 page;

    public Page336343WebViewClient(Custompage336343 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Kept in the page too, so a menu built during the load shows the spinner.
        page.refreshing = true;
        page.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The flag is cleared before the spinner is hidden, so a menu rebuilt after this point no
        // longer restores the spinner.
        page.refreshing = false;
        page.hideRefreshProgress();
    }
}
