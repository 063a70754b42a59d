/*
 * Adapts the BaseZenranexSDK hooks to BDGameSDK, and init must run first. It reads a JSON config
 * through readConf, fills the inherited app, verify and pay fields plus pay_notify_url, then
 * configures and starts BDGameSDK and registers callbacks for account switching and session
 * expiry. login asks BDGameSDK for a login and hands the returned uid and access token to
 * doLoginVerify; doPay turns the inherited payReq into a PayOrderInfo. Outcomes reach the game
 * only through mInitListener, mUserListener or mPayListener, and the Activity lifecycle hooks
 * forward to the analytics and ad page objects that init creates.
 */
package com.zenranex.sdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import org.json.JSONObject;

public class ZenranexSDK extends BaseZenranexSDK {
	
	/**
	 * Read from the config in init and passed to every BDGameSDK.pay call; it keeps its initial
	 * value if init fails before reaching it.
	 */
	private String pay_notify_url = "";
	
	/**
	 * Both objects are created at the end of a successful init and stay null otherwise, which is
	 * why the lifecycle hooks check for null.
	 */
	private ActivityAnalytics mActivityAnalytics;
	
	private ActivityAdPage mActivityAdPage;
	
	public ZenranexSDK(InitListener init, UserListener user, PayListener pay, ExitListener exit) {
    	super(init, user, pay, exit);
		CHANNEL = PlatformConst.BAIDU91V3;
    }
    
	@Override
	public void init(final Activity activity, Object cfg) {
		super.init(activity, cfg);
		
		try {
			// Each key below is read with getString, so a missing key throws JSONException and
			// lands in the catch, which reports onInitFailed.
			String conf = readConf(activity);
			Log.d(TAG, "init, conf: " + conf);
			JSONObject parser = new JSONObject(conf);
			
			app_id = parser.getString("app_id");
			app_key = parser.getString("app_key");
			
			login_verify_url = parser.getString("login_verify_url");
			pay_request_url = parser.getString("pay_request_url");
			pay_notify_url = parser.getString("pay_notify_url");
			
			ld_game_id = parser.getString("ld_game_id");
			ld_game_key = parser.getString("ld_game_key");
			
			BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
			// app_id must be a decimal integer string, e.g. "1234" becomes 1234; anything else
			// throws NumberFormatException, which is also reported as an init failure.
			mBDGameSDKSetting.setAppID(Integer.parseInt(app_id));
			mBDGameSDKSetting.setAppKey(app_key);
			String debug = parser.getString("debug");
			// Only the exact string "yes" picks the DEBUG domain; any other value, such as "Yes",
			// gives RELEASE.
			if (debug.equals("yes")) {
				mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.DEBUG);
			}
			else {
				mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
			}
			String orientation = parser.getString("orientation");
			// Likewise only "landscape" gives landscape orientation; every other value gives
			// portrait.
			if (orientation.equals("landscape")) {
				mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
			}
			else {
				mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
			}
			// The result arrives later in this callback: 0 reports success, -10 reports failure,
			// and any other code reaches no listener.
			BDGameSDK.init(activity, mBDGameSDKSetting, new IResponse<Void>() {
	            @Override
	            public void onResponse(int resultCode, String resultDesc, Void extraData) {
	                // 初始化结果回调
	                switch (resultCode) {
	                    case 0:
	                    	Log.d(TAG, "init success");
	                    	mInitListener.onInitSuccess(null);
	                        break;
	                    case -10:
	                    	Log.d(TAG, "init fail");
	                    	mInitListener.onInitFailed(null);
	                        break;
	                }
	            }
	        });
			
			// A successful account switch from the SDK's floating window is reported as a logout,
			// so the game leaves the current account; failures are only logged.
			BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
	            @Override
	            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                    switch (resultCode) {
	                    case 0:
	                        Log.d(TAG, "switchaccount success");
	                        mUserListener.onLogout(null);
	                        break;
	                    case -20:
	                    case -21:
	                    default:
	                    	Log.d(TAG, "switchaccount fail");
	                        break;
	                }
                }
	        });
			
			BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
                @Override
                public void onResponse(int resultCode, String resultDesc, Void extraData) {
                    // When the session expires with code 0, the login flow restarts on the same
                    // activity.
                    if (resultCode == 0) {
                    	login(activity, null);
                    }
                }
            });
			
			mActivityAnalytics = new ActivityAnalytics(activity);
			
			mActivityAdPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {
				@Override
	            public void onClose() {
					
	            }
			});
		}
		catch (Exception ex) {
			// Any exception above, including config and number format errors, ends init as a
			// failure.
			ex.printStackTrace();
			Log.d(TAG, "init exception, " + ex.getMessage());
			mInitListener.onInitFailed(null);
		}
	}
    
	@Override
	public void login(final Activity activity, Object cfg) {
		super.login(activity, cfg);
		
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				switch (resultCode) {
				case 0:
					Log.d(TAG, "login success");
					// Only the uid and access token come from the SDK; the other three
					// doLoginVerify arguments are fixed literals.
					doLoginVerify(BDGameSDK.getLoginUid(), "", BDGameSDK.getLoginAccessToken(), "", "");
					break;
				// Codes -20 and -21 report a failed login; any other non-zero code reaches no
				// listener.
				case -21:
				case -20:
					Log.d(TAG, "login fail");
					mUserListener.onLoginFailed(null);
					break;
				}
			}
		});
	}
	
	@Override
	public void logout(final Activity activity, Object cfg) {
		BDGameSDK.logout();
		Log.d(TAG, "logout");
		// onLogout is reported as soon as BDGameSDK.logout returns, without waiting for a
		// callback.
		mUserListener.onLogout(null);
	}
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onResume();
			mActivityAdPage.onResume();
		}
	}
	
	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onPause();
		}
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		if (mActivityAdPage != null) {
			mActivityAdPage.onStop();
		}
	}
	
    @Override
    public void onDestroy(final Activity activity) {
    	super.onDestroy(activity);
    	
        // Base teardown runs before the SDK is destroyed.
        BDGameSDK.destroy();
    }
    
    @Override
    protected void doPay(final Activity activity, final String order) {
    	PayOrderInfo info = new PayOrderInfo();
        // The caller's order id becomes the cooperator serial and is also passed back to the pay
        // listener, so each result can be matched to its order.
        info.setCooperatorOrderSerial(order);
        info.setProductName(payReq.getUnitName());
        // payReq.getTotal is taken as the total price in cents, with a ratio of 1 and platform_id
        // as the extra info.
        info.setTotalPriceCent(payReq.getTotal());
        info.setRatio(1);
        info.setExtInfo(platform_id);
        
        BDGameSDK.pay(info, pay_notify_url, new IResponse<PayOrderInfo>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                // 0 reports success, and -30, -31 or -32 report failure; any other code falls to
                // default and leaves the order without a listener call.
                switch (resultCode) {
                    case 0:
                    	Log.d(TAG, "pay success");
                    	mPayListener.onPaySuccess(order);
                        break;
                    case -32:
                    	Log.d(TAG, "pay fail");
                    	mPayListener.onPayFailed(order);
                        break;
                    case -31:
                    	Log.d(TAG, "pay fail");
                    	mPayListener.onPayFailed(order);
                        break;
                    case -30:
                    	Log.d(TAG, "pay fail");
                    	mPayListener.onPayFailed(order);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
