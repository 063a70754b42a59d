// Stand-in for the TalkingData game analytics SDK (not available here): logs every call under the tag "TalkingData".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class TalkingDataGA {
	static final String TAG = "TalkingData";

	public static void init(Context context, String appId, String channel) {
		Log.d(TAG, "GA.init appId=" + appId + " channel=" + channel);
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		Log.d(TAG, "GA.onEvent " + eventId + " " + new TreeMap<String, Object>(eventData));
	}
}
