/*
 * User callback: on login success it passes the channel user ID parsed as a long, the user name
 * and the session to AppReflect.LoginSuc; on failure it only prints, and on logout it does
 * nothing.
 */
package Zenranex;

import com.zenranex.sdk.User;
import com.zenranex.sdk.UserListener;

import org.cocos2dx.cpp.AppReflect;

public class ZenranexUserListener implements UserListener {
	
	public ZenranexUserListener() {        
		
	}

	@Override
	public void onLoginFailed(Object info) {
		System.out.println("\ufffd\ufffd\u00bc\u02a7\ufffd\ufffd\ufffd\ufffd");
	}

	@Override
	public void onLoginSuccess(User user, Object info) {
		// Long.parseLong throws NumberFormatException if the channel user ID is not a plain
		// decimal number, and that exception leaves this callback.
		AppReflect.LoginSuc(Long.parseLong(user.getChannelUserID()),user.getChannelUserName(),user.getSession());
	}

	@Override
	public void onLogout(Object info) {
		
	}

}
