/*
 * The game's single activity. In onCreate it records itself for static access and fills
 * AppPlatform's context, UI handler and activity manager. It then initialises GameSDK and the
 * ZenranexPlatform singleton, and finally the analytics handler. After that, each lifecycle
 * callback and each result or new intent is passed on to GameSDK. A static handler on the main
 * looper lets other threads open, hide or re-show one in-game WebView.
 */
package org.cocos2dx.cpp;

import Notice.MainActivity;

import Zenranex.ZenranexPayListener;
import Zenranex.ZenranexPlatform;
import Zenranex.ZenranexUserListener;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenranex.sdk.GameSDK;

public class AppActivity extends Activity {
	/**
	 * Set in onCreate; until then getContext returns null.
	 */
	private static AppActivity instance = null;
	/**
	 * Holds only the most recently created view. Hide and show act on it alone, and a second
	 * create adds another view and replaces this reference.
	 */
	private static WebView webView = null;

	// 4 opens the in-game web page, 5 hides it, 6 shows it again
	public static Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// msg.obj must be a MainActivity. The width and height are corner B minus corner A,
			// and the margins are corner A, each float truncated to an int. For example, corners
			// (10,20) and (110,220) give margins 10 and 20 and a size of 100 by 200.
			case 4:
				MainActivity web = (MainActivity) msg.obj;
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						(int) (web.fPointBX - web.fPointAX), (int) (web.fPointBY - web.fPointAY));
				params.leftMargin = (int) web.fPointAX;
				params.topMargin = (int) web.fPointAY;
				webView = new WebView(web.mycontent);
				web.mycontent.addContentView(webView, params);
				webView.loadUrl(web.strUrl);
				break;
			case 5:
				// Before any open message, webView is null, so hide and show do nothing.
				if (webView != null) {
					webView.setVisibility(View.GONE);
				}
				break;
			case 6:
				if (webView != null) {
					webView.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};

	public static Context getContext() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		// AppPlatform's static helpers use these three values, so onCreate must run before any of
		// those helpers are called.
		AppPlatform.content = this;
		AppPlatform.uiHandler = new UIHandler();
		AppPlatform.mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		GameSDK.setCurrentActivity(this);
		GameSDK.init();

		// The user and pay listeners are assigned before init(this), so they are already in place
		// when init runs.
		ZenranexPlatform platform = ZenranexPlatform.getInstance();
		platform.userLs = new ZenranexUserListener();
		platform.payLs = new ZenranexPayListener();
		platform.init(this);

		TdLogic.InitHandle();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GameSDK.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		GameSDK.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameSDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameSDK.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameSDK.onStop();
	}

	@Override
	protected void onDestroy() {
		// Here GameSDK is told before super, unlike the other hooks, which call super first.
		GameSDK.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameSDK.onNewIntent(intent);
	}
}
