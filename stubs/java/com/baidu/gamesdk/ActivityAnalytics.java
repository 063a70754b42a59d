// Stand-in for the Baidu game SDK (not available here): its activity analytics, which only logs.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {
		Log.d(BDGameSDK.TAG, "ActivityAnalytics created");
	}

	public void onResume() {
		Log.d(BDGameSDK.TAG, "ActivityAnalytics.onResume");
	}

	public void onPause() {
		Log.d(BDGameSDK.TAG, "ActivityAnalytics.onPause");
	}
}
