/*
 * Checks every page's action bar menu. The refresh item must reload the WebView. It must turn into
 * a ProgressBar while a load runs, keep that look when the menu is rebuilt mid-load, and drop it
 * when the load ends. About must open a dialog with the about text that its positive button
 * closes, and an item the page does not know must not be consumed.
 */
package com.mivorio.dev497232.app563589;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The refresh item with its loading spinner, and the common About item.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void refreshReloadsThePage() {
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            // Clicking the refresh view must cause exactly one reload call on the page's WebView.
            activity.findViewById(R.id.refresh).performClick();
            assertEquals(1, shadowOf(Pages.webView(activity)).getReloadInvocations());
        }
    }

    @Test
    public void refreshItemShowsSpinnerWhileLoading() {
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            WebView webView = Pages.webView(activity);
            WebViewClient client = shadowOf(webView).getWebViewClient();

            // Calls the installed WebViewClient directly to mimic the start of a load.
            client.onPageStarted(webView, webView.getUrl(), null);
            assertTrue(Pages.menu(activity).findItem(R.id.refresh).getActionView() instanceof ProgressBar);

            // Forces the menu to be rebuilt mid-load. The spinner must survive, which depends on
            // the client also storing the loading state in the page.
            activity.invalidateOptionsMenu();
            // Runs the queued menu rebuild before checking again.
            ShadowLooper.idleMainLooper();
            assertTrue(Pages.menu(activity).findItem(R.id.refresh).getActionView() instanceof ProgressBar);

            client.onPageFinished(webView, webView.getUrl());
            // A null action view means the item is back to its plain form.
            assertNull(Pages.menu(activity).findItem(R.id.refresh).getActionView());
        }
    }

    @Test
    public void aboutShowsTheAboutDialogAndUnknownItemsAreLeftUnhandled() {
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            Menu menu = Pages.menu(activity);

            // performIdentifierAction returns true only if the page reports that it handled the
            // item.
            assertTrue(menu.performIdentifierAction(R.id.about, 0));
            AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(about.isShowing());
            assertEquals(activity.getString(R.string.about_text),
                    ((TextView) about.findViewById(android.R.id.message)).getText().toString());
            about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Dismissal is posted, so the looper is drained before the dialog is checked.
            ShadowLooper.idleMainLooper();
            assertFalse(about.isShowing());

            // Id 1 is added only for this test; the page must return false for an id it does not
            // handle.
            menu.add(Menu.NONE, 1, Menu.NONE, "Unknown");
            assertFalse(menu.performIdentifierAction(1, 0));
        }
    }
}
