// Stand-in for the WeChat SDK (not available here). WeChat counts as installed when its package
// is installed on the device's PackageManager; each call is logged as one line under the tag "WXAPI".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
	static final String TAG = "WXAPI";
	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				Log.d(TAG, "registerApp " + id);
				return true;
			}

			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					Log.d(TAG, "WeChat is not installed");
					return false;
				}
			}

			public boolean openWXApp() {
				Log.d(TAG, "openWXApp");
				return isWXAppInstalled();
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				Log.d(TAG, "sendReq url=" + req.message.mediaObject.webpageUrl + " title=" + req.message.title
						+ " description=" + req.message.description + " transaction=" + req.transaction
						+ " scene=" + req.scene);
				return isWXAppInstalled();
			}
		};
	}
}
