// Stand-in for the TalkingData AppCpa SDK (not available here): logs every call under the tag "TalkingData".
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {
	static final String TAG = "TalkingData";

	public static void init(Context context, String appKey, String channel) {
		Log.d(TAG, "AppCpa.init appKey=" + appKey + " channel=" + channel);
	}

	public static void onRegister(String accountId) {
		Log.d(TAG, "AppCpa.onRegister " + accountId);
	}

	public static void onLogin(String accountId) {
		Log.d(TAG, "AppCpa.onLogin " + accountId);
	}

	public static void onCustEvent1() {
		Log.d(TAG, "AppCpa.onCustEvent1");
	}
}
