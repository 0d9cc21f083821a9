/*
 * Writes one info-level log line per page view, tagged ActivityTracker and naming the page's
 * simple class name.
 */
package com.mivorio.dev497232.app563589;

import android.app.Activity;
import android.util.Log;

/**
 * Records page views.
 */
public class ActivityTracker {

    /**
     * Records that the page {@code activity} was opened, as a log line naming it.
     */
    public static void track(Activity activity) {
        Log.i("ActivityTracker", "Page view: " + activity.getClass().getSimpleName());
    }
}
