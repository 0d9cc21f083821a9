/*
 * Forwards each WebView download in Custompage336300 as an ACTION_VIEW intent started from the
 * page, so another app handles the URL.
 */
package com.mivorio.dev497232.app563589;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in Custompage336300 to the system.
 */
public class PageFourDownloadListener implements DownloadListener {
    private final Custompage336300 page;

    public PageFourDownloadListener(Custompage336300 page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Only the URL is passed on; the user agent, content disposition, MIME type and length are
        // dropped.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
