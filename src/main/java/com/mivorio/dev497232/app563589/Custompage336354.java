/*
 * Shows one web page in an activity that has an action bar, list navigation and a refresh menu
 * item. onCreate styles the action bar and sets up the WebView's JavaScript, storage, plugin and
 * zoom options. It attaches this page's chrome, web and download handlers, then loads one of three
 * things: an asset page named by the intent, the saved history, or a default URL from string
 * resources. onSaveInstanceState writes the history that a later onCreate restores, and onPause
 * and onResume stop and restart both the WebView and cookie syncing. Each lifecycle step is also
 * reported to ActivityLifecycleHelper.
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

public class Custompage336354 extends SherlockActivity {
	
	/**
	 * Read from ActionBarHelper in onCreate and passed back to it in every onStart, so onStart
	 * reapplies the value read at creation.
	 */
	int actionBarStyle = -1;
	/**
	 * Static, so one navigator is shared by all instances of this activity; each onCreate asks it
	 * for the "list" navigation.
	 */
	private static ListNavigator navHelper = new ListNavigator();
	private int spareIndex = -1;
	WebView webView;    
	/**
	 * Stays null until onCreateOptionsMenu finds the refresh item, which is why the show and hide
	 * methods check it first.
	 */
	private MenuItem refreshItem;
	boolean showLoadingFlag = true;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
    /**
     * One switch for four WebView settings in onCreate: zoom controls, zoom support, overview mode
     * and wide viewport all take this value.
     */
    private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by reflection, ignoring it if unavailable
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// getMethod finds only public methods, and a missing one throws
				// NoSuchMethodException so the call is skipped; an exception thrown by the method
				// itself arrives as InvocationTargetException and is dropped as well.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {}		
		}
	}

	protected final void showRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
	@Override 
	public void onCreate( Bundle savedInstanceState ) { 		
        super.onCreate( savedInstanceState );
        setContentView(R.layout.custompage336354);
        // -1 marks the style as not yet read, so it is looked up only once per instance.
        if (actionBarStyle == -1) {
        	actionBarStyle = ActionBarHelper.getActionBarStyle(this);
        }
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActionBarHelper.setupNavigation(ab, false, navHelper.createNavigation(this, "list"));
			ActionBarHelper.applyStyle(this, ab, actionBarStyle);
		}
        // The manager must exist before onPause and onResume call CookieSyncManager.getInstance,
        // which throws IllegalStateException otherwise.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById( R.id.webView1 );
        webView.setWebChromeClient(new Custompage336354ChromeClient(this));
        if (geolocationEnabled) {
    		webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Custompage336354WebViewClient(this));
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);        
        // The path is built from the package name; for example, package com.example.app gives
        // /data/data/com.example.app/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // ECLAIR_MR1 is API level 7, so plugins are turned on only from API 8 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new Custompage336354DownloadListener(this));
        
        String pageName = "";
        Intent intent = getIntent();
        if (intent != null) {
        	pageName = intent.getStringExtra("com.mivorio.dev497232.app563589.NAVIGATION_PAGE");
        }
        
        // A passed page name wins over saved state, so a recreated activity started with a page
        // name reloads that asset page instead of restoring its history.
        if (pageName == null || pageName.equals("")) {
        	// No page name was passed, so restore the saved state or load the default URL
        	if (savedInstanceState != null) {
    			webView.restoreState(savedInstanceState);
    		} else {
	        	// Load our URL into the web view
	        	webView.loadUrl(getString(R.string.Custompage336354_webview_content));
    		}
		} else {
			webView.loadUrl("file:///android_asset/Custompage336354" + pageName);
		}
        
		ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), ContentAnimation.NONE);
        
		ActivityTracker.track(this);

    } 
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Only dialog id 0 is built here, by DialogFactory; every other id goes to the framework
		// default.
		switch(id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
	   return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		
		if (showProgressOnMenu) {
			// Show the loading indicator
			showRefreshProgress();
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
	    // Back steps through the WebView history first and consumes the key; the key reaches the
	    // default handling only when there is no earlier page.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so the refresh case reports the item as handled; only items that
		// ActionBarHelper also rejects take the superclass result.
		boolean result = true;

	    switch (item.getItemId()) {
	    case R.id.refresh:
	    	if (webView != null) {
	    		webView.reload();
	    	}
	    	break;
	    default:
	    	if (!ActionBarHelper.handleMenuItem(this, item)) {
	    		result = super.onOptionsItemSelected(item);
	    	}
	    }
	    
	    return result;
	}
	
	@Override
	protected void onPause() {
		// The helper hears about the pause before super.onPause, while in onResume it is told
		// last, after the WebView and cookie sync have restarted.
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override 
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	} 
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView's back/forward list in the same bundle that onCreate hands to
		// restoreState when no page name is given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		
		ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}
	
}
