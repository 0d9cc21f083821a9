/*
 * Builds list navigation for each page. PAGES maps a drop-down position to a page class, and
 * Navigation pairs the titles adapter with the page's own position and a listener that swaps
 * pages. A page gets one from createNavigation, then ActionBarHelper.setupNavigation installs it.
 * PAGES and page_titles must keep the same length and order, because a title's position is used
 * directly as the index into PAGES.
 */
package com.mivorio.dev497232.app563589;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.actionbarsherlock.app.ActionBar;

import java.util.Arrays;

/**
 * Builds the action bar navigation that takes the user from one page to another. Holds no
 * Context, since the pages keep it in a static field.
 */
public class ListNavigator {

    /**
     * The pages in class-number order, the order of the page_titles array.
     */
    static final Class<?>[] PAGES = {
            Custompage336296.class, Custompage336297.class, Custompage336298.class, Custompage336300.class,
            Custompage336315.class, Custompage336316.class, Custompage336317.class, Custompage336318.class,
            Custompage336339.class, Custompage336341.class, Custompage336342.class, Custompage336343.class,
            Custompage336354.class, Custompage336355.class, Custompage336356.class, Custompage336357.class };

    /**
     * What the bar needs for list navigation from one page: the titles, the page's own entry, and
     * the listener that opens the chosen page in place of this one.
     */
    public static class Navigation implements ActionBar.OnNavigationListener {
        final SpinnerAdapter adapter;
        final int currentIndex;
        private final Activity activity;

        Navigation(Activity activity) {
            ArrayAdapter<CharSequence> titles = ArrayAdapter.createFromResource(activity,
                    R.array.page_titles, R.layout.sherlock_spinner_item);
            titles.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            this.adapter = titles;
            // indexOf matches the exact class by equals, so subclasses are not found. A class
            // missing from PAGES gives -1, which no drop-down position equals.
            this.currentIndex = Arrays.asList(PAGES).indexOf(activity.getClass());
            this.activity = activity;
        }

        @Override
        public boolean onNavigationItemSelected(int itemPosition, long itemId) {
            // The bar reports the current entry when it lays out; only another page is opened.
            if (itemPosition == currentIndex) {
                return false;
            }
            // For example, choosing position 0 from Custompage336315 (position 4) starts
            // Custompage336296; finish then closes Custompage336315, so Back does not return to
            // it.
            activity.startActivity(new Intent(activity, PAGES[itemPosition]));
            activity.finish();
            return true;
        }
    }

    /**
     * Navigation of the given type for the page {@code context}; "list", a drop-down list of the
     * pages, is the only type the pages ask for.
     */
    public Navigation createNavigation(Context context, String type) {
        // The cast means context must be an Activity; any other Context throws ClassCastException.
        return new Navigation((Activity) context);
    }
}
