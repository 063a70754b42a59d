// Stand-in for the Baidu game SDK (not available here): its ad page, which only logs.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
		Log.d(BDGameSDK.TAG, "ActivityAdPage created");
	}

	public void onResume() {
		Log.d(BDGameSDK.TAG, "ActivityAdPage.onResume");
	}

	public void onStop() {
		Log.d(BDGameSDK.TAG, "ActivityAdPage.onStop");
	}
}
