/*
 * Static facade over one ZenranexSDK for the game engine. setCurrentActivity stores the activity,
 * and init builds the SDK with this class's listeners and initializes it. After that, login,
 * logout, exit, pay, user center, forum and role statistics each post the matching SDK call to
 * that activity's UI thread. Lifecycle methods forward at once and need both fields set. onDestroy
 * clears them, so setCurrentActivity and init must run again afterwards. SDK events reach the
 * engine through the static native methods at the end, and a confirmed exit dialog ends in
 * nativeExitCallback.
 */
package com.zenranex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSDK {

	/**
	 * Shared by every static method here; null means no activity is registered, and most calls
	 * then do nothing.
	 */
	static Activity _gameActivity = null;
	private static ZenranexSDK sdk = null;

	public static void setCurrentActivity(Activity gameActivity)
	{
		_gameActivity = gameActivity;
		
	}
	public static void killApp()
	{
		// Finishes the activity and then kills this process by its own pid; with no registered
		// activity nothing happens, not even the kill.
		if (_gameActivity != null)
		{
			_gameActivity.finish();
			_gameActivity = null;
			int pid = android.os.Process.myPid();
			
			android.os.Process.killProcess(pid);
		}
	}
	



	public static InitListener initLs = new InitListener() {
		public void onInitSuccess(Object object) {

		}

		public void onInitFailed(Object object) {
		}
	};

	public static UserListener userLs = new UserListener() {
		public void onLoginSuccess(User user, Object object) {
			nativeLoginCallback(user.getChannelID(),user.getChannelUserID(),user.getSession());
		}
		public void onLoginFailed(Object object) {
			Log.d("GameSDK", "onLoginFailed");
			// Failure goes through the login callback with three empty strings, so the native side
			// has one entry point for both outcomes.
			nativeLoginCallback("","","");
		}
		public void onLogout(Object object) {
			Log.d("onLogout", "onLogout");
			nativeLogoutCallback();
		}
	};

	public static PayListener payLs = new PayListener() {

		public void onPaySuccess(String orderInfo) {
			nativePayCallback(orderInfo);
		}

		public void onPayFailed(String orderInfo) {
			nativePayCallback(orderInfo);
		}
	};

	public static ExitListener exitLs = new ExitListener() {

		@Override
		public void onNo3rdExit() {
			nativeExitCallback();
		}

		@Override
		public void onExit() {
			if (_gameActivity != null) {
				_gameActivity.runOnUiThread(new Runnable() {
					public void run() {
						showExitDialog();
					}
				});

			}

		}
	};


	public static void init() {

		// Reuses an existing SDK, so a second init keeps the same listeners and only re-runs
		// sdk.init; with no activity yet, the SDK is created but not initialized.
		if (sdk == null)
		{
			sdk = new ZenranexSDK(initLs, userLs, payLs, exitLs);
		}
		Log.d("", "");
		if (_gameActivity != null)
		{
			sdk.init(_gameActivity, null);
		}
	}

	public static void login() {
		Log.d("login", "login");
		if (_gameActivity != null) {
			_gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					sdk.login(_gameActivity, null);
				}
			});
		}
	}

	public static void logout() {
		Log.d("logout", "logout");
		if (_gameActivity != null) {
			_gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					sdk.logout(_gameActivity, null);
				}
			});
		}
	}

	public static void exit() {
		if (_gameActivity != null) {
			_gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					sdk.exit(_gameActivity);
				}
			});
		}
	}

	/**
	 * Builds the PayRequest, including user, name and server fields, on the calling thread and
	 * posts sdk.pay to the UI thread; with no activity, the request is dropped.
	 */
	static public void pay(int count,int total,String unitID,String unitName,String uid,String uname,String serverId,String callbackinfo) {
		try {
			final PayRequest req = new PayRequest();
			req.setCount(count);
			req.setTotal(total);
			req.setUnitID(unitID);
			req.setUnitName(unitName);
			req.setCallBackInfo(callbackinfo);
			req.setAppUserName(uname);
			req.setAppUserId(uid);
			req.setAppServerId(serverId);
			
			
			if (_gameActivity != null) {
				_gameActivity.runOnUiThread(new Runnable() {
					public void run() {
						sdk.pay(_gameActivity, req);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openUserCenter() {
		// supportUserCenter is asked before the activity check, so init must have run even when no
		// activity is registered.
		if(sdk.supportUserCenter()){
			if (_gameActivity != null) {
				_gameActivity.runOnUiThread(new Runnable() {
					public void run() {
						sdk.openUserCenter(_gameActivity);
					}
				});
			}
		}
	}

	public static void openBBS() {
		if(sdk.supportBBS()){
			if (_gameActivity != null) {
				_gameActivity.runOnUiThread(new Runnable() {
					public void run() {
						sdk.openBBS(_gameActivity);
					}
				});
			}
		}
	}


	public static void createRoleStat(String roleId, String roleName,String roleLevel,String serverId,String serverName)
	{
		try {
			// The five role values go in as strings under fixed keys, and sdk.createRole receives
			// the resulting JSON text.
			final JSONObject obj = new JSONObject();
			obj.put("roleId", roleId);
			obj.put("roleName", roleName);
			obj.put("roleLevel",roleLevel);
			obj.put("serverId", serverId);
			obj.put("serverName", serverName);
			

			// Needs setCurrentActivity to have been called first, since the activity is used here
			// without a check.
			_gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					sdk.createRole(_gameActivity, obj.toString());
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}



	public static void enterGameStat(String roleId, String roleName,String roleLevel,String serverId,String serverName )
	{
		Log.d("enterGameStat", "enterGameStat1");
		
		try {
			Log.d("enterGameStat", "enterGameStat2");
			final JSONObject obj = new JSONObject();
			obj.put("roleId", roleId);
			obj.put("roleName", roleName);
			obj.put("roleLevel",roleLevel);
			obj.put("serverId", serverId);
			obj.put("serverName", serverName);
			

			_gameActivity.runOnUiThread(new Runnable() {
				public void run() {
					Log.d("enterGameStat", "enterGameStat:run1");
					sdk.enterGame(_gameActivity, obj.toString());
					Log.d("enterGameStat", "enterGameStat:run2");
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
	}




	static public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Runs on the caller's thread instead of being posted, so the SDK handles the activity
		// result synchronously.
		if (_gameActivity != null) {
			sdk.onActivityResult(requestCode, resultCode, data, _gameActivity);
		}
	}

	static public void onNewIntent(Intent paramIntent) {
		if (_gameActivity != null) {
			sdk.onNewIntent(paramIntent, _gameActivity);
		}
	}

	static public void onResume() {
		if (_gameActivity != null) {
			sdk.onResume(_gameActivity);
		}
	}

	static public void onPause() {
		if (_gameActivity != null) {
			sdk.onPause(_gameActivity);
		}
	}

	static public void onStart() {
		if (_gameActivity != null) {
			sdk.onStart(_gameActivity);
		}
	}

	static public void onStop() {
		if (_gameActivity != null) {
			sdk.onStop(_gameActivity);
		}

	}

	static public void onRestart() {
		if (_gameActivity != null) {
			sdk.onRestart(_gameActivity);
		}
	}

	static public void onDestroy() {
		if (_gameActivity != null) {
			sdk.onDestroy(_gameActivity);
		}
		// Cleared even when no activity was set, so later SDK calls need init again.
		sdk = null;
		_gameActivity = null;
	}

	/**
	 * Must run on the UI thread, which onExit ensures with runOnUiThread. OK calls
	 * nativeExitCallback, Cancel does nothing, and no other action closes the dialog.
	 */
	static void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(_gameActivity);
		builder.setTitle("提示");
		builder.setMessage("确定退出吗?");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						nativeExitCallback();
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		Dialog notice = builder.create();
		notice.setCancelable(false);
		notice.setCanceledOnTouchOutside(false);
		notice.show();

	}


	/**
	 * These bodies are native; calling one with no matching native implementation registered
	 * throws UnsatisfiedLinkError.
	 */
	public static native void nativeLoginCallback(String channelId,String channelUserId,String session);

	public static native void nativeLogoutCallback();

	public static native void nativePayCallback(String info);

	public static native void nativeExitCallback();

	public static native void nativeSetPayInfo(String productId,String productName,String userId,String userName,String serverId,String callBackInfo);

}
