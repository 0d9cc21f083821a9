/*
 * Builds, from string resources, the About dialog for whichever page asks for it.
 */
package com.mivorio.dev497232.app563589;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the dialogs that the pages show.
 */
public class DialogFactory {

    /**
     * The About dialog: the app's name, a short text and an OK button that closes it.
     */
    public static Dialog createDialog(Activity activity) {
        // A null listener on OK is enough, because an AlertDialog dismisses itself when any of its
        // buttons is tapped.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
