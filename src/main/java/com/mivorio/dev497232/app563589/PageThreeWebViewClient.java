/*
 * Mirrors the WebView's load lifecycle into Custompage336298. Each start sets showRefreshProgress
 * and then calls showProgress, and each finish clears it and then calls hideProgress, so the field
 * and the spinner on screen change together.
 */
package com.mivorio.dev497232.app563589;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows Custompage336298's refresh spinner while a page loads.
 */
public class PageThreeWebViewClient extends WebViewClient {
    private final Custompage336298 page;

    public PageThreeWebViewClient(Custompage336298 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Kept in the page too, so a menu built during the load shows the spinner.
        page.showRefreshProgress = true;
        page.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The field is cleared before hiding, so a menu rebuilt after the load no longer shows the
        // spinner at all.
        page.showRefreshProgress = false;
        page.hideProgress();
    }
}
