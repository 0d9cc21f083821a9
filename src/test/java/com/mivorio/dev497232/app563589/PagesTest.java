/*
 * Follows each page through its lifetime. It checks which asset the page loads, how a navigation
 * extra picks a sub-page, and what survives recreation. It checks that Back walks WebView history
 * before leaving, that the action bar keeps its configured colour across a restart, and that
 * opening a page logs it. History is faked by pushing entries into the shadow WebView, and the bar
 * colour is read from the platform container's private background field.
 */
package com.mivorio.dev497232.app563589;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Opening, navigating inside, restoring, leaving, styling and tracking each page.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * The extra name that the pages read to choose a sub-page; the tests depend on it matching the
     * app's key.
     */
    private static final String EXTRA = "com.mivorio.dev497232.app563589.NAVIGATION_PAGE";

    private static String asset(Class<? extends Activity> page, String file) {
        return "file:///android_asset/" + page.getSimpleName() + file;
    }

    @Test
    public void everyPageLoadsItsOwnContent() throws Exception {
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            // The default load must be the page's own index.html in an asset folder named after
            // the class.
            assertEquals(asset(page, "/index.html"), shadowOf(Pages.webView(activity)).getLastLoadedUrl());
            // Opening the asset makes the test fail if the file is missing from the package, not
            // only if the URL is wrong.
            activity.getAssets().open(page.getSimpleName() + "/index.html").close();
        }
    }

    @Test
    public void navigationExtraLoadsSubPageAndEmptyExtraTheDefault() {
        for (Class<? extends Activity> page : Pages.all()) {
            // The extra's value is appended to the page's asset folder, so "/x.html" must load
            // x.html in that folder.
            Intent subPage = new Intent(RuntimeEnvironment.getApplication(), page).putExtra(EXTRA, "/x.html");
            assertEquals(asset(page, "/x.html"),
                    shadowOf(Pages.webView(Pages.open(page, subPage).get())).getLastLoadedUrl());

            // An empty extra must fall back to index.html, just as no extra does.
            Intent empty = new Intent(RuntimeEnvironment.getApplication(), page).putExtra(EXTRA, "");
            assertEquals(asset(page, "/index.html"),
                    shadowOf(Pages.webView(Pages.open(page, empty).get())).getLastLoadedUrl());
        }
    }

    @Test
    public void recreationRestoresWebViewHistoryAndTheOpenPageList() {
        for (Class<? extends Activity> page : Pages.all()) {
            ActivityController<? extends Activity> controller = Pages.open(page, null);
            // Fakes a history of index.html then x.html, so x.html is current with one entry
            // behind it.
            followLink(Pages.webView(controller.get()), page);
            // Opens the drop-down so that the test can check it is showing again after recreation.
            pageList(controller.get()).performClick();

            // recreate tears the activity down and builds a new one from its saved state.
            controller.recreate();
            // Lets the new instance finish its posted work, so the restored state is in place.
            ShadowLooper.idleMainLooper();

            WebView restored = Pages.webView(controller.get());
            // The new WebView must come back on x.html with index.html still behind it, and the
            // list must be open again.
            assertEquals(asset(page, "/x.html"), restored.getUrl());
            assertTrue(restored.canGoBack());
            assertTrue(pageList(controller.get()).isPopupShowing());
            assertFalse(controller.get().isFinishing());
        }
    }

    @Test
    public void backWalksWebViewHistoryThenLeaves() {
        for (Class<? extends Activity> page : Pages.all()) {
            Activity activity = Pages.open(page);
            WebView webView = Pages.webView(activity);
            followLink(webView, page);

            // The first Back must step the WebView back to index.html instead of leaving the page.
            pressBack(activity);
            assertEquals(asset(page, "/index.html"), webView.getUrl());
            assertFalse(activity.isFinishing());

            // With no history left, Back must fall through and finish the activity.
            pressBack(activity);
            assertTrue(activity.isFinishing());
        }
    }

    /** The action bar's drop-down list of the pages. */
    private static Spinner pageList(Activity page) {
        // Returns the first Spinner found depth-first in the window.
        return Pages.find(page.getWindow().getDecorView(), Spinner.class);
    }

    /** History as the WebView keeps it after a link from the page's content to x.html. */
    private static void followLink(WebView webView, Class<? extends Activity> page) {
        shadowOf(webView).pushEntryToHistory(asset(page, "/index.html"));
        shadowOf(webView).pushEntryToHistory(asset(page, "/x.html"));
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, so the press counts whichever of the two the
        // page acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void actionBarTakesTheConfiguredStyleOnCreateAndOnStart() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The style integer indexes the colour array; a style of 2 picks the third colour, and 0
        // is returned if that entry has no colour.
        int style = resources.getInteger(R.integer.action_bar_style);
        int colour = resources.obtainTypedArray(R.array.action_bar_colours).getColor(style, 0);
        for (Class<? extends Activity> page : Pages.all()) {
            ActivityController<? extends Activity> controller = Pages.open(page, null);
            assertEquals(colour, barColour(controller.get()));

            ((SherlockActivity) controller.get()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0));
            // The bar background was just replaced with colour 0, so this full pause, stop,
            // restart, start and resume path shows that onStart reapplies the configured colour.
            controller.pause().stop().restart().start().resume();
            assertEquals(colour, barColour(controller.get()));
        }
    }

    private static int barColour(Activity page) {
        // The platform's action_bar_container is looked up by name, because its id is not in the
        // app's R class.
        Object container = page.getWindow().getDecorView()
                .findViewById(Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        // Reads the container's private mBackground field by reflection; a background that is not
        // a ColorDrawable fails with ClassCastException.
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
    }

    @Test
    public void openingAPageLogsItsView() {
        for (Class<? extends Activity> page : Pages.all()) {
            // Clears the log buffer, so a match can only come from opening this page.
            ShadowLog.clear();
            Pages.open(page);
            // Passes if any ActivityTracker entry contains the page's simple class name.
            assertNotNull(ShadowLog.getLogsForTag("ActivityTracker").stream()
                    .filter(log -> log.msg.contains(page.getSimpleName())).findFirst().orElse(null));
        }
    }
}
