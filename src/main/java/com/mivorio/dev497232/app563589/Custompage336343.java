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
 * Activity presenting one page in a WebView. The page comes from the navigation extra, else saved
 * state, else a string resource.
 */
public class Custompage336343 extends SherlockActivity {
    // UI Components
    WebView webView; // Web Component
    /**
     * -1 means unread. onCreate reads the style only in that case, and onStart reapplies it.
     */
    int actionBarStyle = -1; // Style of the action bar
    private int savedIndex = -1;
    boolean loadingEnabled = true;
    /**
     * Consulted when the menu is built, so a load begun earlier still gets the progress spinner.
     */
    boolean refreshing = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Null before onCreateOptionsMenu, and afterwards if there is no refresh item. The progress
     * methods allow for that.
     */
    private MenuItem refreshItem;

    private static ListNavigator navigationListProvider = new ListNavigator();

    /**
     * Invokes a method on the UI webview via reflection
     */
    private void invokeWebViewMethod(String methodName) {
        // Resolved by name at run time, so a WebView without the method simply skips it.
        // Exceptions thrown inside are swallowed too.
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
     * Shows an indeterminate progress view in place of the refresh icon. Does nothing while the
     * menu is absent.
     */
    protected final void showRefreshProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * A null action view puts the refresh icon back.
     */
    protected final void hideRefreshProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes first since the default back behaviour finishes the activity.
        ActivityLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed(); // Call the parent back behaviour
    }

    /**
     * Called when the activity is started or restored from the stack
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Call super behaviour

        setContentView(R.layout.custompage336343); // Set the layout file

        // Get the current Action Bar style
        if (actionBarStyle == -1) {
            // Only read while -1, so a style already held is kept.
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            ActionBarHelper.setupNavigation(actionBar, false, navigationListProvider.createNavigation(this, "list"));
            ActionBarHelper.applyStyle(this, actionBar, actionBarStyle);
        }

        // Must precede the CookieSyncManager.getInstance calls in onPause and onResume, which
        // throw IllegalStateException without it.
        CookieSyncManager.createInstance(this);
        // Get the view
        webView = (WebView) findViewById(R.id.webView1);

        // Create a new WebChromeClient instance and bind it to the view
        webView.setWebChromeClient(new Page336343ChromeClient(this));

        // Starts false, so geolocation stays off unless the field is changed.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        // Create a new WebViewClient instance and bind it to the view
        webView.setWebViewClient(new Page336343WebViewClient(this));

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // Enable JS popups
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Enable light touch
        webView.getSettings().setLightTouchEnabled(true);

        // Enable DB storage
        webView.getSettings().setDatabaseEnabled(true);
        // Package "a.b" yields "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        // Enable DOM storage
        webView.getSettings().setDomStorageEnabled(true);

        // Enable plugins on SDK levels above 7
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(PluginState.ON);

        // Set zoom enabled
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Every zoom and viewport setting shares this flag to stay consistent.
        webView.getSettings().setSupportZoom(zoomEnabled);

        // Set wide view port
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Page336343DownloadListener(this));

        String destination = "";
        Intent intent = getIntent();
        if(intent != null) {
            // Returns null when the extra is absent, which the next test handles.
            destination = intent.getStringExtra("com.mivorio.dev497232.app563589.NAVIGATION_PAGE");
        }
        // The same intent comes back on recreation, so a given destination is reloaded rather than
        // the saved state.
        if(destination != null && !destination.equals("")) {
            String fileuri = "file:///android_asset/Custompage336343" + destination; // Local HTML file
            webView.loadUrl(fileuri); // Load the file - local to the app
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage336343_webview_content)); // Load the pre-defined content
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
            // Only id 0 is created here. The rest go to the default.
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
        // findItem yields null if no refresh item was inflated.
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
        // Depends on webView being set in onCreate. Without WebView history the default handling
        // runs and the activity is left.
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
                // Unconsumed only if neither the helper nor the parent takes the item.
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
        // The helper precedes the parent and WebView pauses. onResume mirrors this order.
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
        // Saves the WebView history. onCreate uses it only when no destination extra exists.
        webView.saveState(saveState); // Save state
    }

    /**
     * Handle a page start
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Reapplied each start so the style holds when coming back.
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
