/*
 * Settles every site location request in Custompage336343's WebView from its geolocationEnabled
 * flag, and shows no dialog.
 */
package com.mivorio.dev497232.app563589;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Custompage336343's location requests with the page's geolocation setting.
 */
public class Page336343ChromeClient extends WebChromeClient {
    private final Custompage336343 page;

    public Page336343ChromeClient(Custompage336343 page) {
        this.page = page;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // With retain false the answer isn't stored, so each request reads the flag again.
        callback.invoke(origin, page.geolocationEnabled, false);
    }
}
