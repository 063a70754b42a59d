/*
 * Shares a web link to the WeChat timeline through IWXAPI. The constructor creates the API and
 * registers it with WX_APP_ID. sendWxUrl then checks the app, builds the link from a base URL, the
 * player id, five answers and the encoded title, and sends it as a webpage message, showing a
 * toast on each failure.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ShareAppDialog_T {
	public static final String WX_APP_ID = "";
	private IWXAPI api;
	private static final int WX_THUMB_SIZE = 72;

	/**
	 * AppPlatform.SendQuestion creates a new instance, and so registers again, for every share.
	 */
	public ShareAppDialog_T(Context context) {
		api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
		api.registerApp(WX_APP_ID);
	}

	public void sendWxUrl(Activity app, long player_oid,
			ArrayList<Integer> question_array, String title, String url) {

		if (!api.isWXAppInstalled()) {
			Toast.makeText(app, "", Toast.LENGTH_SHORT).show();
			return;
		}
		// Each failed check shows a toast and returns before anything is built or sent.
		if (!api.openWXApp()) {
			Toast.makeText(app, "", Toast.LENGTH_SHORT).show();
			return;
		}

		WXWebpageObject webpage = new WXWebpageObject();
		String ServerURL = url + "" + player_oid + "";
		// question_array needs at least five entries, or get throws IndexOutOfBoundsException.
		for (int i = 0; i < 5; i++) {
			if (i == 4) {
				ServerURL += question_array.get(i);
			} else {
				ServerURL += question_array.get(i) + "";
			}
		}

		// title must not be null; it is URL-encoded for the link but kept as it is for the message
		// title.
		if (title.isEmpty()) {
			title = "";
		}
		ServerURL += "" + Uri.encode(title);

		webpage.webpageUrl = ServerURL;

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = "";

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("");
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneTimeline;

		boolean bReq = api.sendReq(req);
		if (!bReq) {
			Toast.makeText(app, "", Toast.LENGTH_SHORT).show();
		}
	}

	private String buildTransaction(String str_) {
		// A null prefix gives just the current time in milliseconds; otherwise the time is
		// appended to the prefix.
		return str_ == null ? String.valueOf(System.currentTimeMillis()) : str_
				+ String.valueOf(System.currentTimeMillis());
	}

	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 is ignored; when needRecycle is true the
        // bitmap is recycled and must not be used afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }
}
