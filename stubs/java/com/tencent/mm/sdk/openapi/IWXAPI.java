// Stand-in for the WeChat SDK (not available here): the API object the share dialog talks to.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean openWXApp();

	boolean sendReq(SendMessageToWX.Req req);
}
