/*
 * Payment callback that prints non-null success info to standard output and then passes it to
 * AppReflect.PaySuc; onPayFailed does nothing.
 */
package Zenranex;

import com.zenranex.sdk.PayListener;

import org.cocos2dx.cpp.AppReflect;

public class ZenranexPayListener implements PayListener {
	public ZenranexPayListener() {
		
	}

	@Override
	public void onPaySuccess(String info) {
		// A null success string is dropped without reaching AppReflect.
		if (info != null) {
			System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd: "+info);
			AppReflect.PaySuc(info);
		}
	}

	@Override
	public void onPayFailed(String error) {
		
	}

}
