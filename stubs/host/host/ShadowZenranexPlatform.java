// Stand-in for the C++ game (not here): receives ZenranexPlatform's native callbacks and logs each one
// as "ZenranexPlatform.name(arguments)" under the tag "game".
package host;

import Zenranex.ZenranexPlatform;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZenranexPlatform.class)
public class ShadowZenranexPlatform {
	@Implementation
	protected void nativeLoginCallback(String channelId, String channelUserId, String session) {
		ShadowGameSDK.call("ZenranexPlatform.nativeLoginCallback", channelId, channelUserId, session);
	}

	@Implementation
	protected void nativeLogoutCallback() {
		ShadowGameSDK.call("ZenranexPlatform.nativeLogoutCallback");
	}

	@Implementation
	protected void nativePayCallback(String info) {
		ShadowGameSDK.call("ZenranexPlatform.nativePayCallback", info);
	}

	@Implementation
	protected void nativeExitCallback() {
		ShadowGameSDK.call("ZenranexPlatform.nativeExitCallback");
	}
}
