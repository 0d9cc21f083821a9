/*
 * Answers every location prompt from Custompage336300's WebView with the value of
 * geolocationEnabled at that moment.
 */
package com.mivorio.dev497232.app563589;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage336300's location requests with the page's geolocation setting.
 */
public class PageFourChromeClient extends WebChromeClient {
    private final Custompage336300 page;

    public PageFourChromeClient(Custompage336300 page) {
        this.page = page;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false for retain stops WebView from remembering the answer, so a later change to
        // the setting applies to the next prompt.
        callback.invoke(origin, page.geolocationEnabled, false);
    }
}
