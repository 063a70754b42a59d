/*
 * Static helpers that give the game device information, network state and UI actions through plain
 * arguments and return values. They share the static content Activity, uiHandler and
 * mActivityManager, which must be assigned elsewhere before use; most methods return an empty
 * string, 0 or nothing while content is null. UI work is not done here: pay, minWindow and the web
 * methods post messages with numeric codes to ZenranexPayHandle, uiHandler or AppActivity.handler,
 * which act on them.
 */
package org.cocos2dx.cpp;

import Zenranex.ZenranexPayHandle;

import Notice.MainActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

public class AppPlatform {

	/**
	 * GetPackageName dereferences this without a null check, so content must be set before it is
	 * called; the other getters return defaults while it is null.
	 */
	public static Activity content = null;
	public static UIHandler uiHandler = null;
	public static ActivityManager mActivityManager;

	/**
	 * Returns the Wi-Fi MAC address with colons stripped, e.g. "01:23:45:67:89:ab" becomes
	 * "0123456789ab"; a null at any step gives an empty string.
	 */
	public static String GetUniqueIdentifier() {
		if (content == null) {
			return "";
		}

		WifiManager wifi = (WifiManager) content
				.getSystemService(Context.WIFI_SERVICE);
		if (wifi == null) {
			return "";
		}

		WifiInfo info = wifi.getConnectionInfo();
		if (info == null) {
			return "";
		}

		String strMac = info.getMacAddress();
		if (strMac == null) {
			return "";
		}
		strMac = strMac.replaceAll(":", "");
		return strMac;
	}

	public static void JumpBrower(String strUrl) {
		if (content == null) {
			return;
		}

		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(strUrl));
		content.startActivity(i);
	}

	public static String GetUUID() {
		if (content == null) {
			return "";
		}
		
		final TelephonyManager tm = (TelephonyManager) content
				.getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;
		// Concatenating with a string literal turns a null result into the text "null", so the
		// hashCode calls below never meet a null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + Settings.Secure.getString(
				content.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// The high 64 bits are the ANDROID_ID hash sign-extended to long; the low 64 bits put the
		// device id hash in the upper half, OR'd with the SIM serial hash.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}

	public static int GetMem() {
		int mem = 0;
		if (mActivityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager
					.getRunningAppProcesses();
			// Finds the process whose name equals the fixed package string and returns its total
			// PSS in kilobytes; the result is 0 if no process matches.
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
				int pid = appProcess.pid;
				String processName = appProcess.processName;
				String sMyPack = "com.rongchuang.Client";
				if (processName.equals(sMyPack)) {
					int[] myMempid = new int[] { pid };
					Debug.MemoryInfo[] memoryInfo = mActivityManager
							.getProcessMemoryInfo(myMempid);
					mem = memoryInfo[0].getTotalPss();
					break;
				}
			}
		}
		return mem;
	}

	public static int SendQuestion(long player_oid, int question_one,
			int question_two, int question_three, int question_four,
			int question_five, String title, String strUrl) {
		if (content == null) {
			return 0;
		}

		// The five answers keep their argument order, which is the order sendWxUrl appends them to
		// the link.
		ArrayList<Integer> question_array = new ArrayList<Integer>();
		question_array.add(question_one);
		question_array.add(question_two);
		question_array.add(question_three);
		question_array.add(question_four);
		question_array.add(question_five);

		ShareAppDialog_T shareApp_Dialog = new ShareAppDialog_T(content);
		shareApp_Dialog.sendWxUrl(content, player_oid, question_array, title,
				strUrl);
		// A return of 1 means the share was handed to ShareAppDialog_T, not that it was sent.
		return 1;
	}

	public static int IsNetActive() {
		int nReturn = 0;
		if (content != null) {
			ConnectivityManager cm = (ConnectivityManager) content
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo[] info = cm.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						// Returns 1 as soon as any network reports CONNECTED, otherwise 0.
						if (info[i].getState() == NetworkInfo.State.CONNECTED) {
							nReturn = 1;
							break;
						}
					}
				}
			}
		}

		return nReturn;
	}

	public static void LoginGame() {
		Log.d("LoginGame", "LoginGame Begin");
		// Kills the app's own process, so the log line after it normally never runs.
		android.os.Process.killProcess(android.os.Process.myPid());
		Log.d("LoginGame", "LoginGame End");
	}

	public static String GetIpAddress() {
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			// Returns the first non-loopback IPv4 address in interface order, or null if there is
			// none or enumeration throws.
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			System.out.print(ex.toString());
		}
		return null;
	}

	public static void pay(String strUnitId, String strUnitName,
			String strCallBackInfo) {
		ZenranexPayHandle mHandle = new ZenranexPayHandle();
		mHandle.setUnitId(strUnitId);
		mHandle.setUnitName(strUnitName);
		mHandle.setCallBackInfo(strCallBackInfo);

		// The unit id, name and callback info are stored on the handle before message code 1 is
		// sent to it.
		mHandle.sendEmptyMessage(1);

	}

	public static void minWindow() {

		// uiHandler must be set; message code 1 carries the current activity.
		Message msg = uiHandler.obtainMessage();
		msg.obj = content;
		msg.what = 1;
		uiHandler.sendMessage(msg);
	}

	public static void CreateWeb(float fPosX, float fPosY, float fPosBX,
			float fPosBY, String strUrl) {
		// This MainActivity instance only carries the two corner points and the URL to
		// AppActivity.handler under code 4; CloseWeb and OpenWeb send codes 5 and 6.
		MainActivity activity = new MainActivity();
		activity.mycontent = content;
		activity.fPointAX = fPosX;
		activity.fPointAY = fPosY;
		activity.fPointBX = fPosBX;
		activity.fPointBY = fPosBY;
		activity.strUrl = strUrl;
		Message msg = new Message();
		msg.what = 4;
		msg.obj = activity;
		AppActivity.handler.sendMessage(msg);
	}

	public static void CloseWeb() {
		Message msg = new Message();
		msg.what = 5;
		msg.obj = content;
		AppActivity.handler.sendMessage(msg);
	}

	public static void OpenWeb() {
		Message msg = new Message();
		msg.what = 6;
		msg.obj = content;
		AppActivity.handler.sendMessage(msg);
	}

	public static String GetPackageName() {
		Log.d("GetPackageName", "GetPackageName Begin");
		ActivityManager am = (ActivityManager) content
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Reads the package of the top activity in the most recent task.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String packageName = cn.getPackageName();
		Log.d("GetPackageName", "GetPackageName End");
		return packageName;
	}
}
