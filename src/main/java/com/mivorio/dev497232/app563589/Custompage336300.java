/*
 * Shows one web page in an activity with an ActionBarSherlock action bar. onCreate sets up the
 * WebView and attaches this page's chrome, page and download clients. It then loads a page chosen
 * from an intent extra, from saved state or from a string resource. Each lifecycle callback
 * informs ActivityLifecycleHelper, and pause and resume also stop and start the WebView and cookie
 * syncing. The refresh menu item reloads the page; showProgress and hideProgress swap it for a
 * spinner once onCreateOptionsMenu has stored it. The back key steps through WebView history
 * before leaving.
 */
package com.mivorio.dev497232.app563589;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage336300 extends SherlockActivity {
    /**
     * -1 means no style chosen yet; onCreate then asks ActionBarHelper for one.
     */
    int actionBarStyle = -1;
    private int pendingIndex = -1;
	boolean showTitle = true;
	boolean showRefreshProgress = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * Static, so one navigator is shared by every instance of this activity; onCreate asks it for
     * a "list" navigation.
     */
    private static ListNavigator navigationFactory = new ListNavigator();

    /**
     * Assigned in onCreate from R.id.webView1; onKeyDown and onSaveInstanceState dereference it
     * directly, so they expect onCreate to have run first.
     */
    WebView webView;

    /**
     * Calls a method of the WebView passing no parameters, ignoring any failure.
     *
     * @param name name of the WebView method
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds only public methods; if WebView has no public no-argument method
                // of this name, NoSuchMethodException is thrown and the call is skipped.
                Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            }catch (NoSuchMethodException e) { }
            catch (IllegalAccessException e) { }
            catch (InvocationTargetException e) { }
        }
    }

    protected final void showProgress() {
        // refreshItem stays null until onCreateOptionsMenu runs, and also if the menu has no
        // R.id.refresh item, so an early call does nothing.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            // Clearing the action view puts the item's normal icon back in place of the spinner.
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the helper react before super.onBackPressed, which by default finishes the
        // activity.
        ActivityLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or the WebView and content
        // layout lookups find nothing.
        setContentView(R.layout.custompage336300);

        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
        	// Navigation and style are applied only when an action bar exists; the style picked
        	// above is re-applied in onStart.
        	ActionBarHelper.setupNavigation(actionBar, false, navigationFactory.createNavigation(this, "list"));
            ActionBarHelper.applyStyle(this, actionBar, actionBarStyle);
        }

        // Must run before onPause and onResume call CookieSyncManager.getInstance, which fails
        // when no instance has been created.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new PageFourChromeClient(this));

        // False by default, so geolocation keeps the WebView default unless the field is changed
        // before onCreate.
        if(geolocationEnabled){
        	webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageFourWebViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For a package named a.b this gives /data/data/a.b/databases/, the app's private database
        // folder.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API level 7, so plugins are turned on from API level 8, where
        // setPluginState exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // One flag drives zoom controls, zoom support, overview mode and wide viewport together;
        // with the default true all four are on.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new PageFourDownloadListener(this));
     

             String navigationPage = "";
        // Handle Intent
        	Intent i = getIntent();
        	if(i!= null){
        		navigationPage = i.getStringExtra("com.mivorio.dev497232.app563589.NAVIGATION_PAGE");
        	}
        	// A non-empty extra wins over saved state, so a recreated activity started with this
        	// extra reloads the asset page instead of restoring its history.
        	if(navigationPage != null && !navigationPage.equals("")){
        		String url = "file:///android_asset/Custompage336300" + navigationPage;
        		webView.loadUrl(url);
        	}
        	else
        	{
        		if (savedInstanceState != null){
        			// Restores the back/forward list that onSaveInstanceState wrote into the same
        			// bundle.
        			webView.restoreState(savedInstanceState);
        		}else {
        			// With no page name and no saved state, the URL stored in this page's string
        			// resource is loaded.
        			webView.loadUrl(getString(R.string.Custompage336300_webview_content));
        		}
        	}

        // Runs after the page load has started, with no content animation.
        ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), ContentAnimation.NONE);

        // Track the activity:
        ActivityTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is built by DialogFactory; every other id goes to the default handling.
        switch (id) {
            case 0:
                return DialogFactory.createDialog(this);
            default:
                return super.onCreateDialog(id);
        }
    }

    /**
     * Set by onCreateOptionsMenu and read by showProgress and hideProgress.
     */
    private MenuItem refreshItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // The screen's own menu is inflated first, then the shared items are added to the same
        // menu.
        ActionBarHelper.inflateCommonMenu(inflater, menu);

        refreshItem = menu.findItem(R.id.refresh);

        // False by default, so the spinner appears at menu creation only when the flag was set
        // beforehand.
        if (showRefreshProgress) {
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has history; otherwise it goes to the default
        // key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for refresh even when webView is null, so that item always counts as handled.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Short-circuit: super is asked only when the helper returns false.
                ret = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onActivityPause(this);
        super.onPause();
        // Pauses the WebView after the activity itself; through reflection this is skipped where
        // WebView has no such public method.
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while paused and onResume restarts it; both rely on createInstance
        // having run in onCreate.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        // Mirrors onPause in reverse order: super first, then WebView, cookie sync, and the helper
        // last.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the WebView history to the bundle after the activity's own state, for restoreState
        // in onCreate.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onActivityStart(this);
        // Re-applies the style chosen in onCreate each time the activity becomes visible.
        ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onActivityStop(this);
    }
}
