/*
 * Singleton bridge from game code to ZenranexSDK. init stores the activity and builds the SDK with
 * this object's four listeners, and only after that do Login, Logout, Exit and pay forward to it.
 * The listeners turn SDK events into the native callbacks declared here: login success, logout,
 * both pay outcomes and confirmed exits. Exit is the only path that shows UI, where the SDK's
 * onExit moves to the stored activity's UI thread and asks the user to confirm.
 */
package Zenranex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.zenranex.sdk.ExitListener;
import com.zenranex.sdk.InitListener;
import com.zenranex.sdk.ZenranexSDK;
import com.zenranex.sdk.PayListener;
import com.zenranex.sdk.PayRequest;
import com.zenranex.sdk.User;
import com.zenranex.sdk.UserListener;

public class ZenranexPlatform
{
	/**
	 * Created when the class loads, so getInstance never returns null, but the SDK inside stays
	 * null until init runs.
	 */
	static private ZenranexPlatform instance = new ZenranexPlatform();
	
    private ZenranexSDK sdk;
	
	private Activity activity;
	
	
	public native void nativeLoginCallback(String channelId,String channelUserId,String session);
	public native void nativeLogoutCallback();
	
	public native void nativePayCallback(String info);
	public native void nativeExitCallback();
	
	
	/**
	 * Static copy of the activity, set alongside activity in setActivity; the exit listener and
	 * the dialog read this copy.
	 */
	private static Activity _gameActivity = null;
	
	public InitListener initLs = new InitListener() {
		public void onInitSuccess(Object object) {
		}
		public void onInitFailed(Object object) {
		}
	};
	
	
	public UserListener userLs = new UserListener() {
		public void onLoginSuccess(User user, Object object) {
			nativeLoginCallback(user.getChannelID(),user.getChannelUserID(),user.getSession());
		}
		public void onLoginFailed(Object object) {
		}
		public void onLogout(Object object) {
			nativeLogoutCallback();
		}
	};
	
	/**
	 * Success and failure both call nativePayCallback with the SDK's string, so the native side
	 * cannot tell the outcome from the call alone.
	 */
	public PayListener payLs = new PayListener() {
		public void onPaySuccess(String orderInfo) {
			nativePayCallback(orderInfo);
		}
		public void onPayFailed(String orderInfo) {
			nativePayCallback(orderInfo);
		}
	};
	
	public ExitListener exitLs = new ExitListener() {
		
		// Reports exit to native code at once, without the confirmation dialog.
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
	
	
	
	static public ZenranexPlatform getInstance() {
		
		return instance;
	}
	
	
	public boolean init(Activity activity) {
		setActivity(activity);
		initSDK();
		return true;
	}
	
	public ZenranexSDK getSdk() {
		
		return sdk;
	}
	public void setSdk(ZenranexSDK sdk) {
		this.sdk = sdk;
	}
	private Activity getActivity() {
		return activity;
	}
	private void setActivity(Activity activity) {
		this.activity = activity;
		_gameActivity = activity;
	}
	
	
	/**
	 * Must run after setActivity, because sdk.init receives getActivity(); init keeps that order.
	 */
	private void initSDK() {
        setSdk(new ZenranexSDK(initLs, userLs, payLs, exitLs));
        sdk.init(getActivity(), null);
	}
	
	public void Login() {
        if (sdk != null)
            sdk.login(getActivity(), null);
	}
	
	public void Logout() {
        if (sdk != null)
            sdk.logout(getActivity(), null);
	}
	
	public void Exit() {
        if (sdk != null)
            sdk.exit(getActivity());
	}
	
	/**
	 * Does nothing until init has created the SDK; the five arguments are copied field by field
	 * into a PayRequest, which is handed to sdk.pay with the stored activity.
	 */
	public void pay(int nCount, int nTotal, String strUnitId, String strUnitName, String strCallBackInfo) {
        if (sdk != null) {
                PayRequest req = new PayRequest();
                req.setCount(nCount);
                req.setTotal(nTotal);
                req.setUnitID(strUnitId);
                req.setUnitName(strUnitName);	
                req.setCallBackInfo(strCallBackInfo);
                sdk.pay(getActivity(), req);
        }
	}
    private void showExitDialog() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(_gameActivity);
    	builder.setTitle("鎻愮ず");
    	builder.setMessage("\u7ead\ue1bc\u757e\u95ab\ufffd\u9351\u54c4\u60a7?");
    	builder.setPositiveButton("\u7ead\ue1bc\u757e", new DialogInterface.OnClickListener() {
    		
    		@Override
    		public void onClick(DialogInterface dialog, int which) {
    	            nativeExitCallback();
    		}
    	});
    	builder.setNegativeButton("\u9359\u6828\u79f7", new DialogInterface.OnClickListener() {
    		
                public void onClick(DialogInterface dialog, int which) {
    		}
    	});
    	Dialog notice = builder.create();
    	// The dialog cannot be closed by back press or an outside touch, so only a button closes
    	// it, and only the positive button reaches nativeExitCallback.
    	notice.setCancelable(false);
    	notice.setCanceledOnTouchOutside(false);
    	notice.show();
    }


}
