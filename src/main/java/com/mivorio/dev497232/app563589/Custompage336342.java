package com.mivorio.dev497232.app563589;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Activity that displays one page in a WebView. The navigation extra wins over saved state, which
 * wins over the string resource.
 */
public class Custompage336342 extends SherlockActivity {
    // UI Components
    WebView webView; // Web Component
    /**
     * -1 stands for "not read yet". onCreate reads the style only then, and onStart reapplies it.
     */
    int actionBarStyle = -1; // Style of the action bar
    private int savedIndex = -1;
    boolean loadingEnabled = true;
    /**
     * Looked at when the options menu is created, so a load already running then still shows the
     * spinner.
     */
    boolean refreshing = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Stays null until the options menu is created, or if it has no refresh item. The progress
     * methods check for null.
     */
    private MenuItem refreshItem;

    private static ListNavigator navigationListProvider = new ListNavigator();

    /**
     * Invokes a method on the UI webview via reflection
     */
    private void invokeWebViewMethod(String methodName) {
        // Found by name at run time, so a WebView lacking the method just skips it. Exceptions
        // from inside the call are swallowed as well.
        if(webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Puts an indeterminate progress view in place of the refresh icon. Has no effect before the
     * menu exists.
     */
    protected final void showRefreshProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Removing the action view shows the refresh icon again.
     */
    protected final void hideRefreshProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Called ahead of the parent because the default back behaviour finishes the activity.
        ActivityLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed(); // Call the parent back behaviour
    }

    /**
     * Called when the activity is started or restored from the stack
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Call super behaviour

        setContentView(R.layout.custompage336342); // Set the layout file

        // Get the current Action Bar style
        if (actionBarStyle == -1) {
            // Read only while the field is still -1, so an existing style is kept.
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ActionBarHelper.setupNavigation(actionBar, false, navigationListProvider.createNavigation(this, "list"));
            ActionBarHelper.applyStyle(this, actionBar, actionBarStyle);
        }

        // Needed before the CookieSyncManager.getInstance calls in onPause and onResume, which
        // otherwise throw IllegalStateException.
        CookieSyncManager.createInstance(this);
        // Get the view
        webView = (WebView) findViewById(R.id.webView1);

        // Create a new WebChromeClient instance and bind it to the view
        webView.setWebChromeClient(new Page336342ChromeClient(this));

        // The flag defaults to false, so geolocation is left off unless the field changes.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        // Create a new WebViewClient instance and bind it to the view
        webView.setWebViewClient(new Page336342WebViewClient(this));

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // Enable JS popups
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Enable light touch
        webView.getSettings().setLightTouchEnabled(true);

        // Enable DB storage
        webView.getSettings().setDatabaseEnabled(true);
        // With package "a.b" the path becomes "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        // Enable DOM storage
        webView.getSettings().setDomStorageEnabled(true);

        // Enable plugins on SDK levels above 7
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(PluginState.ON);

        // Set zoom enabled
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // One flag drives every zoom and viewport setting so they match.
        webView.getSettings().setSupportZoom(zoomEnabled);

        // Set wide view port
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Page336342DownloadListener(this));

        String destination = "";
        Intent intent = getIntent();
        if(intent != null) {
            // Missing extra yields null, which the next check covers.
            destination = intent.getStringExtra("com.mivorio.dev497232.app563589.NAVIGATION_PAGE");
        }
        // The intent survives recreation, so a given destination is reloaded and saved state is
        // skipped.
        if(destination != null && !destination.equals("")) {
            String fileuri = "file:///android_asset/Custompage336342" + destination; // Local HTML file
            webView.loadUrl(fileuri); // Load the file - local to the app
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage336342_webview_content)); // Load the pre-defined content
        }

        ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), ContentAnimation.NONE);

        ActivityTracker.track(this);
    }

    /**
     * Handle creation of dialogs
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            // Only id 0 is handled here. Other ids fall to the default.
            case 0: dialog = DialogFactory.createDialog(this); break;
            default: dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    /**
     * Handle creation of options menu
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(inflater, menu);
        // null if the inflated menus carry no refresh item.
        refreshItem = menu.findItem(R.id.refresh);
        if(refreshing) {
            showRefreshProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handle destruction of the activity
     */
    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this);

        super.onDestroy();
    }

    /**
     * Handles user interaction with the keypad
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Expects webView to be set by onCreate. With no WebView history the key takes the default
        // path and the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack()) { // If has not reached top of WebView
            webView.goBack(); // Navigate back in web view
            return true; // Consume the event - don't do default action (exit)
        }
        return super.onKeyDown(keyCode, event); // Default action - exit
    }

    /**
     * Handles user interaction with the options menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) { // Take action based on item id
            case R.id.refresh:
                if(webView != null) {
                    webView.reload();
                }
                break;
            default:
                // The item stays unconsumed only if neither the helper nor the parent handles it.
                if(!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
                    return false; // Return false if the item id is unknown (do not consume the event - let the system handle it [if possible])
                }
        }
        return true; // Consume the event (by default)
    }

    /**
     * Handle page paused state
     */
    @Override
    protected void onPause() {
        // Helper, then parent, then WebView pause. onResume uses the reverse order.
        ActivityLifecycleHelper.onActivityPause(this);

        super.onPause();

        // Pause the webview
        invokeWebViewMethod("onPause");

        // Pause cookie synchronisation
        CookieSyncManager.getInstance().stopSync();
    }

    /**
     * Actions to perform on dialog launch
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch(id) {
            default: super.onPrepareDialog(id, dialog);
        }
    }

    /**
     * Handles page restarts
     */
    @Override
    protected void onResume() {
        super.onResume(); // Call super behaviour

        // Resume the webview
        invokeWebViewMethod("onResume");

        // Resume cookie synchronisation
        CookieSyncManager.getInstance().startSync();

        ActivityLifecycleHelper.onActivityResume(this);
    }

    /**
     * Handle saving the state of the page before destruction
     */
    @Override
    protected void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);
        // Keeps the WebView history. onCreate restores it only without a destination extra.
        webView.saveState(saveState); // Save state
    }

    /**
     * Handle a page start
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Reapplied on each start so the style persists on return.
        ActivityLifecycleHelper.onActivityStart(this);

        // Maintain action bar style
        ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
    }

    /**
     * Handle a page stop
     */
    @Override
    protected void onStop() {
        super.onStop(); // Call super behaviour

        ActivityLifecycleHelper.onActivityStop(this);
    }
}
