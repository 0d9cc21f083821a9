/*
 * Static helpers each page runs on its action bar: colour it from a style index, switch it to list
 * navigation backed by a ListNavigator.Navigation, add the shared menu and answer its item. The
 * index comes from getActionBarStyle and goes to applyStyle when the bar is set up, or to
 * refreshStyle when the page returns. handleMenuItem only recognises the id that inflateCommonMenu
 * adds, so the two are used as a pair.
 */
package com.mivorio.dev497232.app563589;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar work shared by every page: its style, its list navigation and the common menu.
 */
public class ActionBarHelper {

    /**
     * The configured style: an index into the action_bar_colours array.
     */
    public static int getActionBarStyle(Context context) {
        return context.getResources().getInteger(R.integer.action_bar_style);
    }

    /**
     * Sets the bar's background to the colour of the given style.
     */
    public static void applyStyle(Context context, ActionBar bar, int style) {
        TypedArray colours = context.getResources().obtainTypedArray(R.array.action_bar_colours);
        // The second argument, 0 (a fully transparent colour), is used when the entry at index
        // style holds no value.
        bar.setBackgroundDrawable(new ColorDrawable(colours.getColor(style, 0)));
        // recycle hands the TypedArray back for reuse, so it has to come after the colour is read,
        // and the array must not be touched afterwards.
        colours.recycle();
    }

    /**
     * Applies the style again, for a page that comes back to the front.
     */
    public static void refreshStyle(ActionBar bar, int style) {
        // The bar's themed context stands in for a page context, so a caller needs only the bar
        // and the style.
        applyStyle(bar.getThemedContext(), bar, style);
    }

    /**
     * Puts the bar in list navigation with the navigation's entries, its current page selected.
     */
    public static void setupNavigation(ActionBar bar, boolean showTitle, ListNavigator.Navigation navigation) {
        bar.setDisplayShowTitleEnabled(showTitle);
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        // The adapter and listener go in before the selection is made, so currentIndex refers to
        // the adapter's entries.
        bar.setListNavigationCallbacks(navigation.adapter, navigation);
        bar.setSelectedNavigationItem(navigation.currentIndex);
    }

    /**
     * Adds the items that every page has (About) to the page's menu.
     */
    public static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_menu, menu);
    }

    /**
     * Handles the common items: About shows the page's dialog 0. Returns false for any other item.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            // showDialog makes the activity build dialog 0 through its onCreateDialog the first
            // time, then reuse it.
            activity.showDialog(0);
            return true;
        }
        // Returning false lets the page go on to handle its own items.
        return false;
    }
}
