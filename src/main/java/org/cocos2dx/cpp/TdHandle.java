/*
 * On the main looper, message 1 runs TdLogic.InitExcute with the channel set beforehand, or with
 * "" if none was set.
 */
package org.cocos2dx.cpp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TdHandle extends Handler {
	private String strChannel = "";

	public TdHandle() {
		super(Looper.getMainLooper());
	}

	public void setStrChannel(String strChannel) {
		this.strChannel = strChannel;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			TdLogic.InitExcute(strChannel);
			break;
		}
	}
}
