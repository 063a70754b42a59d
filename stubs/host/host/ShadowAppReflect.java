// Stand-in for the C++ game (not here): receives AppReflect's native callbacks and logs each one as
// "AppReflect.name(arguments)" under the tag "game".
package host;

import org.cocos2dx.cpp.AppReflect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AppReflect.class)
public class ShadowAppReflect {
	@Implementation
	protected static void PaySuc(String info) {
		ShadowGameSDK.call("AppReflect.PaySuc", info);
	}

	@Implementation
	protected static void LoginSuc(long uid, String name, String session) {
		ShadowGameSDK.call("AppReflect.LoginSuc", uid, name, session);
	}
}
