/*
 * Checks the action bar's list navigation. Each page must open in list mode with every page listed
 * and its own entry selected, without starting another activity or finishing. Choosing a different
 * entry must start that page and finish the current one, so the two never stack.
 */
package com.mivorio.dev497232.app563589;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Switching pages through the action bar's list.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void everyPageListsAllPagesWithItsOwnSelected() {
        Class<? extends Activity>[] pages = Pages.all();
        for (int i = 0; i < pages.length; i++) {
            Activity page = Pages.open(pages[i]);
            ActionBar bar = page.getActionBar();
            assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
            // Sixteen entries are expected, one for each page class.
            assertEquals(16, bar.getNavigationItemCount());
            // The loop index is the expected selection, so the list order must match the order of
            // Pages.all.
            assertEquals(i, bar.getSelectedNavigationIndex());
            // Selecting the page's own entry on open must not count as navigation.
            assertNull(shadowOf(page).getNextStartedActivity());
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void choosingAnotherPageOpensItInPlaceOfThisOne() {
        Activity page = Pages.open(Custompage336296.class);

        // Entry 4 is expected to open Custompage336315, as the assertion below checks.
        page.getActionBar().setSelectedNavigationItem(4);
        // Drains the main looper so that work posted by the selection runs before the checks.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Custompage336315.class.getName(), started.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
