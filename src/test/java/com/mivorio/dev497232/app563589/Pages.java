/*
 * Shared helpers that every other test uses. They list the page classes, open a page through
 * Robolectric's full setup, and search a page's window for its WebView, action menu or any view of
 * a given type. A page returned from open has already been created, started, resumed and laid out.
 */
package com.mivorio.dev497232.app563589;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opens the pages as the system does and finds what they show.
 */
final class Pages {

    @SuppressWarnings("unchecked")
    static Class<? extends Activity>[] all() {
        // The cast is unchecked, so ListNavigator.PAGES must hold only Activity subclasses; the
        // tests also treat its order as the order of the navigation list.
        return (Class<? extends Activity>[]) ListNavigator.PAGES;
    }

    /** Creates, starts and resumes the page, then lets its window lay out. */
    static ActivityController<? extends Activity> open(Class<? extends Activity> page, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        // Runs work posted during setup, such as layout and menu creation, so the action bar views
        // exist when tests look for them.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static Activity open(Class<? extends Activity> page) {
        // Opens the page with no intent, so no navigation extra is supplied.
        return open(page, null).get();
    }

    static WebView webView(Activity page) {
        return page.findViewById(R.id.webView1);
    }

    /** The menu that the action bar shows. */
    static Menu menu(Activity page) {
        // Takes the first ActionMenuView found depth-first in the window; if none is shown,
        // getMenu is called on null and throws.
        return find(page.getWindow().getDecorView(), ActionMenuView.class).getMenu();
    }

    /**
     * Searches depth-first, testing a view before its children, and returns the first match in
     * child order, or null if nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
