/*
 * Base channel SDK that keeps the four listeners and runs the shared server flow. init prepares a
 * progress dialog driven through a Handler. doLoginVerify sends the channel session to
 * login_verify_url and turns the reply into a User via parseUser. pay asks pay_request_url for an
 * order and hands it to doPay on the UI thread. Both requests show the dialog with showTips and
 * hide it with closeTips when the reply arrives. The configuration strings start empty, and in
 * this class only platform_id is ever reassigned, after a successful login verification, so later
 * pay requests carry that ID.
 */
package com.zenranex.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONObject;

public class BaseZenranexSDK {
	public static String TAG = "SDK";

	/**
	 * Empty until doLoginVerify succeeds; pay sends it both as a parameter and inside the sign
	 * string.
	 */
	protected String platform_id = "";
	protected String ld_game_id = "";
	protected String ld_game_key = "";

	protected String app_id = "";
	protected String app_key = "";
	protected String login_verify_url = "";
	protected String pay_request_url = "";

	protected PayRequest payReq = null;
	protected String CHANNEL = "";

	protected Handler myHandler = null;
	protected ProgressDialog myDialog = null;

	protected InitListener mInitListener;
	protected UserListener mUserListener;
	protected PayListener mPayListener;
	protected ExitListener mExitListener;

	public BaseZenranexSDK(InitListener mInit, UserListener mUser,
			PayListener mPay, ExitListener mExit) {
		mInitListener = mInit;
		mUserListener = mUser;
		mPayListener = mPay;
		mExitListener = mExit;
		Log.d(TAG, "BaseZenranexSDK");
	}

	public String getGameKey() {
		return ld_game_key;
	}

	public String getGameId() {
		return ld_game_id;
	}

	public void init(Activity ctx, Object objInfo) {
		Log.d(TAG, "init");
		// 0x01 shows the progress dialog, 0x02 dismisses it
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0x01:
					myDialog.show();
					break;
				case 0x02:
					myDialog.dismiss();
					break;
				}
			}
		};
		myDialog = new ProgressDialog(ctx);
		myDialog.setTitle("");
		myDialog.setMessage("正在请求数据");
		myDialog.setCancelable(true);
	}

	public void login(Activity ctx, Object objInfo) {
		Log.d(TAG, "login");

	}

	public void logout(Activity ctx, Object objInfo) {
		Log.d(TAG, "logout");
		// Logout makes no server call; it only notifies the user listener with a null argument.
		mUserListener.onLogout(null);
	}

	public void pay(final Activity ctx, PayRequest info) {
		Log.d(TAG, "pay");
		payReq = info;
		showTips();
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("channel", CHANNEL);
		mapParams.put("appid", app_id);
		mapParams.put("gameid", ld_game_id);
		mapParams.put("platformid", platform_id);
		mapParams.put("productid", info.getUnitID());
		mapParams.put("productcount", "" + info.getCount());
		mapParams.put("originalmoney", "" + info.getTotal());
		mapParams.put("money", "" + info.getTotal());
		mapParams.put("cpinfo", Utils.getBase64Encode(info.getCallBackInfo()));
		// Example: with CHANNEL "c", app_id "a", ld_game_id "g", platform_id "p", unit "u" and key
		// "k", the MD5 input is "cagpuk"; count and money are not signed.
		mapParams.put(
				"sign",
				Utils.getMD5(CHANNEL + app_id + ld_game_id + platform_id
						+ info.getUnitID() + ld_game_key));

		Utils.doGet(pay_request_url, mapParams, new Utils.HTTPResult() {
			@Override
			public void onResponse(String response) {
				Log.d(TAG, "doPayRequest, response: " + response);
				closeTips();
				try {
					JSONObject jsonPay = new JSONObject(response);
					final String order = jsonPay.getString("order");
					// The order is read on the HTTP callback's thread and doPay is then posted to
					// the UI thread; bad JSON or a missing "order" key only logs, and no pay
					// listener is called.
					ctx.runOnUiThread(new Runnable() {
						public void run() {
							doPay(ctx, order);
						}
					});
				} catch (Exception e) {
					Log.d(TAG, "doPayRequest, request order fail");
					e.printStackTrace();
				}
			}
		});
	}

	public void exit(Activity ctx) {
		Log.d(TAG, "exit");
		mExitListener.onExit();
	}

	public boolean supportUserCenter() {
		Log.d(TAG, "supportUserCenter");
		// When this returns false, GameSDK's openUserCenter skips the call, as its openBBS does
		// for supportBBS, unless a subclass overrides them.
		return false;
	}

	public boolean supportBBS() {
		Log.d(TAG, "supportBBS");
		return false;
	}

	public void openUserCenter(Activity ctx) {
		Log.d(TAG, "openUserCenter");
	}

	public void openBBS(Activity ctx) {
		Log.d(TAG, "BBS");
	}

	public void createRole(Activity ctx,String message) {
		Log.d(TAG, "createRole");
	}

	public void enterGame(Activity ctx,String message) {
		Log.d(TAG, "enterGame");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data,
			Activity ctx) {
		Log.d(TAG, "onActivityResult");
	}

	public void onNewIntent(Intent paramIntent, Activity ctx) {
		Log.d(TAG, "onNewIntent");
	}

	public void onResume(Activity ctx) {
		Log.d(TAG, "onResume");
	}

	public void onPause(Activity ctx) {
		Log.d(TAG, "onPause");
	}

	public void onStart(Activity ctx) {
		Log.d(TAG, "onStart");
	}

	public void onStop(Activity ctx) {
		Log.d(TAG, "onStop");
	}

	public void onRestart(Activity ctx) {
		Log.d(TAG, "onRestart");
	}

	public void onDestroy(Activity ctx) {
		Log.d(TAG, "onDestroy");
		// After this, closeTips skips its message, and showTips needs init to have run again
		// before another pay or login verification.
		myHandler = null;
		myDialog = null;
	}

	protected void showTips() {
		myHandler.sendEmptyMessage(0x01);
	}

	protected void closeTips() {
		if (myHandler != null) {
			myHandler.sendEmptyMessage(0x02);
		}
	}

	protected User parseUser(String returnString) {
		User user = null;
		try {
			JSONObject jsonBack = new JSONObject(returnString);
			// Any code other than the string "1" yields null, which doLoginVerify reports as a
			// login failure.
			if (!jsonBack.getString("code").equals("1")) {
				return null;
			}
			JSONObject tmpObj = new JSONObject();
			tmpObj.put("channel", CHANNEL);
			tmpObj.put("appid", app_id);
			tmpObj.put("platformid", jsonBack.getString("platformid"));
			tmpObj.put("name", "");
			tmpObj.put("avatar", "");
			tmpObj.put("sex", "");
			tmpObj.put("area", "");
			tmpObj.put("nick", "");
			tmpObj.put("logintime", jsonBack.getString("logintime"));
			tmpObj.put("cpinfo", "");
			tmpObj.put("sign", jsonBack.getString("sign"));

			// The session is the Base64 of this JSON, whose profile fields are fixed empty
			// strings; only channel, appid, platformid, logintime and sign carry values.
			String session = Utils.getBase64Encode(tmpObj.toString());
			user = new User();
			user.setChannelID(CHANNEL);
			user.setChannelUserID(jsonBack.getString("platformid"));
			user.setChannelUserName(jsonBack.getString("name"));
			user.setSession(session);
			user.setGameKey(ld_game_key);
			user.setGameId(ld_game_id);

		} catch (Exception e) {
			e.printStackTrace();
			user = null;
		}
		return user;
	}

	protected String readConf(Context context) {
		try {
			InputStream in = context.getAssets().open("ljsdk.cfg");
			// The buffer is sized from available(); an empty asset, a missing file or any
			// exception leads to null.
			if (0 < in.available()) {
				byte[] buffer = new byte[in.available()];
				in.read(buffer, 0, in.available());
				in.close();
				return new String(buffer);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void doLoginVerify(final String platformId,
			final String platformName, String platformSession, String nick,
			String cpinfo) {
		showTips();
		HashMap<String, String> mapParams = new HashMap<String, String>();
		mapParams.put("channel", CHANNEL);
		mapParams.put("appid", app_id);
		mapParams.put("gameid", ld_game_id);
		mapParams.put("uid", platformId);
		mapParams.put("sessionid", platformSession);
		// Unlike the pay sign, this MD5 covers only channel, app id, game id and key, without uid
		// or session.
		mapParams.put("sign",
				Utils.getMD5(CHANNEL + app_id + ld_game_id + ld_game_key));
		mapParams.put("name", "");
		mapParams.put("extra", "");
		mapParams.put("extra2", "");

		Utils.doGet(login_verify_url, mapParams, new Utils.HTTPResult() {
			@Override
			public void onResponse(String response) {
				Log.d(TAG, "login verify: " + response);
				closeTips();
				User user = parseUser(response);
				if (user == null) {
					Log.d(TAG, "login fail ");
					mUserListener.onLoginFailed(null);
				} else {
					// Stored so that later pay calls send this user's ID as platformid and include
					// it in their sign.
					platform_id = user.getChannelUserID();
					Log.d(TAG, "login verify success ");
					mUserListener.onLoginSuccess(user, null);
				}
			}
		});
	}

	/**
	 * Only logs here; pay calls it on the UI thread with the order string from the server.
	 */
	protected void doPay(Activity ctx, String orderId) {
		Log.d(TAG, "doPay");
	}

}
