/*
 * Calls the listeners that every page in Pages.all installs on its WebView directly through
 * Robolectric shadows, without performing any real load. The download check expects an ACTION_VIEW
 * intent carrying the exact URL. The location check expects the answer to follow the page's
 * geolocationEnabled field.
 */
package com.mivorio.dev497232.app563589;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chrome clients and download listeners that each page installs on its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    @Test
    public void downloadIsHandedToTheSystem() {
        String url = "https://example.org/file.pdf";
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            shadowOf(Pages.webView(activity)).getDownloadListener()
                    .onDownloadStart(url, "agent", "attachment", "application/pdf", 10);

            // The listener must start the intent from the page itself, because the shadow of that
            // activity records it.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(url, started.getDataString());
        }
    }

    @Test
    public void locationPromptIsAnsweredWithThePageSetting() throws Exception {
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            WebView webView = Pages.webView(activity);
            // A one-element array lets the lambda callback store the allow flag, because a lambda
            // cannot assign a local variable.
            Boolean[] answer = new Boolean[1];

            shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.org",
                    (origin, allow, retain) -> answer[0] = allow);
            // A freshly opened page, with the field untouched, must deny location.
            assertEquals(false, answer[0]);

            // The field is set by reflection on the page's own class, so each page must declare a
            // boolean named geolocationEnabled. The same client must then answer true, which shows
            // that it reads the field on every prompt.
            page.getDeclaredField("geolocationEnabled").setBoolean(activity, true);
            shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.org",
                    (origin, allow, retain) -> answer[0] = allow);
            assertEquals(true, answer[0]);
        }
    }
}
