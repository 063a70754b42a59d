package Zenranex;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Carries a purchase from the game's thread to the main looper, where it pays through ZenranexPlatform.
public class ZenranexPayHandle extends Handler {
	private String unitId;
	private String unitName;
	private String callBackInfo;

	public ZenranexPayHandle() {
		super(Looper.getMainLooper());
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// the game gives no price here
			ZenranexPlatform.getInstance().pay(1, 0, unitId, unitName, callBackInfo);
			break;
		}
	}
}
