/*
 * Each hook is static, takes the page and does nothing, so calling it at any lifecycle point
 * changes no state and needs no order of calls.
 */
package com.mivorio.dev497232.app563589;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Hooks that every page calls from its lifecycle methods, so work common to all pages has one
 * place. No page needs any work there yet.
 */
public class ActivityLifecycleHelper {

    /**
     * Prepares the page's content layout for the given animation; with NONE, the only one, the
     * content shows as laid out.
     */
    public static void setupContentLayout(Activity activity, LinearLayout layout, ContentAnimation animation) {
    }

    /**
     * The start, stop, pause, resume, destroy and back hooks all receive only the activity, so
     * work added to one of them runs for every page that calls it.
     */
    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
    }

    public static void onActivityBackPressed(Activity activity) {
    }
}
