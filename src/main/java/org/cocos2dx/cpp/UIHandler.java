/*
 * Main-looper handler: message 1 moves the Activity in msg.obj to the back of its task.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler extends Handler {
	public UIHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			((Activity) msg.obj).moveTaskToBack(true);
			break;
		}
	}
}
