/*
 * Hands each download that Custompage336315's WebView reports to another app as an ACTION_VIEW
 * intent for its URL, so that app fetches the file.
 */
package com.mivorio.dev497232.app563589;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in Custompage336315 to the system.
 */
public class Custompage336315DownloadListener implements DownloadListener {
    private final Custompage336315 page;

    public Custompage336315DownloadListener(Custompage336315 page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Uri.parse does not validate the URL; when no app can view it, startActivity throws
        // ActivityNotFoundException.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
