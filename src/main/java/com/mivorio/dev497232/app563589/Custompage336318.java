/*
 * Loads a web page into a WebView activity beneath a styled action bar. onCreate sets up the bar,
 * wires this page's chrome, web-view and download clients and the WebView settings, and then shows
 * an asset page given by the intent extra, the saved history of a previous instance, or the URL
 * from a string resource, in that order of preference. The lifecycle callbacks pause and resume
 * the WebView and cookie syncing alongside the activity and forward each step to
 * ActivityLifecycleHelper. Back goes through page history first, and the refresh item reloads.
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

public class Custompage336318 extends SherlockActivity {

	WebView webView;
	/**
	 * -1 stands for no style yet; onCreate resolves it only then, and onStart reapplies the
	 * result.
	 */
	int actionBarStyle = -1;
	private int savedIndex = -1;

	boolean cacheEnabled = true;
	/**
	 * If true, the refresh item turns into a spinner once the menu is created.
	 */
	boolean progressOnMenu = false;
	boolean geolocationEnabled = false;
	/**
	 * One value sets zoom controls, zoom support, overview mode and wide viewport alike.
	 */
	private boolean zoomEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage336318);

		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		}

		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setupNavigation(bar, false, listProvider.createNavigation(this, "list"));
			ActionBarHelper.applyStyle(this, bar, actionBarStyle);
		}

		// Has to run before getInstance() is called in onPause and onResume.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Custompage336318ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage336318WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				"/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
		// setPluginState appeared in API 8, the first level after ECLAIR_MR1, hence the version
		// check.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Custompage336318DownloadListener(this));

		String nav = "";
		Intent i = getIntent();
		if (i != null) {
			// Null when the extra is missing; the next test handles that like an empty string.
			nav = i.getStringExtra("com.mivorio.dev497232.app563589.NAVIGATION_PAGE");
		}

		// The extra is checked before the saved bundle, so recreation with the extra still present
		// reloads the asset page rather than the saved history.
		if (nav != null && !nav.equals("")) {
			String assetFile = "file:///android_asset/Custompage336318" + nav;
			webView.loadUrl(assetFile);
		} else if (savedInstanceState != null) {
			// Restores the history written by onSaveInstanceState.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage336318_webview_content));
		}

        ActivityLifecycleHelper.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), ContentAnimation.NONE);
        ActivityTracker.track(this);
	}

	@Override
	protected void onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	// Calls a no-argument WebView method by reflection, ignoring failures
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// If the platform's WebView has no public method by that name,
				// NoSuchMethodException is swallowed and the call is skipped.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
		}
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		// Syncing pauses with the activity and restarts in onResume.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this history back only when no navigation extra is present.
		webView.saveState(outState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateCommonMenu(inflater, menu);

		// Null before the menu exists, in which case showProgress and hideProgress have no effect.
		refreshItem = menu.findItem(R.id.refresh);

		if (progressOnMenu) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// If the page has history, back steps one page back and consumes the key, so onBackPressed
		// and the activity's back handling do not run; with no history the superclass takes the
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			ret = true;
		}

		if (!ret) {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	public void onBackPressed() {
        ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reports success even when no WebView was there to reload.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // The superclass is consulted only when ActionBarHelper does not handle the item.
                ret = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
        }
        return ret;
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Only id 0 is built here, by DialogFactory; others go to the superclass.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onStart() {
		super.onStart();
        ActivityLifecycleHelper.onActivityStart(this);
        // Reapplied on every start so the bar keeps the chosen style.
        ActionBarHelper.refreshStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
        ActivityLifecycleHelper.onActivityStop(this);
	}

	private MenuItem refreshItem;
	/**
	 * Static, so one navigator is shared by all instances of this activity.
	 */
	private static ListNavigator listProvider = new ListNavigator();
}
