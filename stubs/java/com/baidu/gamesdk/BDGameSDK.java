// Stand-in for the Baidu game SDK (sign-in and billing service, not available here).
// Every call is logged as one line under the tag "BDGameSDK". Billing answers unpaid (-30)
// unless a test itself calls setPaid(true).
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps the signed-in uid, its token and the paid switch in static fields shared by every call,
 * and each call answers at once on the calling thread. A login takes the next uid above one seeded
 * from the clock, and logout clears both so the getters give null.
 */
public class BDGameSDK {
	static final String TAG = "BDGameSDK";
	private static final AtomicLong lastUid = new AtomicLong(System.currentTimeMillis() % 100000000L);
	private static String loginUid = null;
	private static String loginAccessToken = null;
	private static boolean paid = false;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		boolean ok = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
		Log.d(TAG, "init appId=" + setting.appId + " appKey=" + setting.appKey + " domain=" + setting.domain
				+ " orientation=" + setting.orientation + " -> " + (ok ? 0 : -10));
		response.onResponse(ok ? 0 : -10, ok ? "init success" : "init fail", null);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> response) {
		Log.d(TAG, "setSuspendWindowChangeAccountListener");
	}

	public static void setSessionInvalidListener(IResponse<Void> response) {
		Log.d(TAG, "setSessionInvalidListener");
	}

	public static void login(IResponse<Void> response) {
		loginUid = String.valueOf(lastUid.incrementAndGet());
		loginAccessToken = UUID.randomUUID().toString();
		Log.d(TAG, "login uid=" + loginUid + " accessToken=" + loginAccessToken + " -> 0");
		response.onResponse(0, "login success", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void logout() {
		Log.d(TAG, "logout uid=" + loginUid);
		loginUid = null;
		loginAccessToken = null;
	}

	public static void setPaid(boolean paid) {
		BDGameSDK.paid = paid;
	}

	public static void pay(PayOrderInfo info, String notifyUrl, IResponse<PayOrderInfo> response) {
		int code = paid ? 0 : -30;
		Log.d(TAG, "pay " + info + " notifyUrl=" + notifyUrl + " -> " + code);
		response.onResponse(code, paid ? "paid" : "unpaid", info);
	}

	public static void destroy() {
		Log.d(TAG, "destroy");
	}
}
