/*
 * Resolves the launch intent from the package manager, as a launcher would, and opens that
 * activity with the same intent. It prints the page's title, the loaded URL, the navigation
 * entries with the selected one in brackets, and the menu titles. It then asserts that the
 * launcher entry is Custompage336296, has an action bar and loads its own index.html asset.
 */
package com.mivorio.dev497232.app563589;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does and prints what its first page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensFirstPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The component's class name becomes a Class so that Pages.open can build it; asSubclass
        // throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity page = Pages.open(launcher, launch).get();

        String url = shadowOf(Pages.webView(page)).getLastLoadedUrl();
        // The printed lines only make the test output readable; the asserts at the end carry the
        // checks.
        System.out.println("Page: " + launcher.getSimpleName() + " (" + page.getTitle() + ")");
        System.out.println("Loaded in webView1: " + url);
        // Uses the first Spinner in the window as the navigation list, as the other tests do.
        Spinner navigation = Pages.find(page.getWindow().getDecorView(), Spinner.class);
        StringBuilder entries = new StringBuilder();
        // Builds one line in which the selected entry is bracketed; with entries a, b and c and b
        // selected it gives " a [b] c".
        for (int i = 0; i < navigation.getCount(); i++) {
            entries.append(i == navigation.getSelectedItemPosition() ? " [" : " ")
                    .append(navigation.getItemAtPosition(i))
                    .append(i == navigation.getSelectedItemPosition() ? "]" : "");
        }
        System.out.println("Navigation:" + entries);
        Menu menu = Pages.menu(page);
        StringBuilder items = new StringBuilder();
        // Each menu title gets a leading space, in the same format as the Navigation line.
        for (int i = 0; i < menu.size(); i++) {
            items.append(" ").append(menu.getItem(i).getTitle());
        }
        System.out.println("Menu:" + items);

        assertEquals(Custompage336296.class, launcher);
        assertNotNull(page.getActionBar());
        // The launcher page must load its default asset with no navigation extra in the launch
        // intent.
        assertEquals("file:///android_asset/Custompage336296/index.html", url);
    }
}
