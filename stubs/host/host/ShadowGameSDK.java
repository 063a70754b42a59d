// Stand-in for the C++ game (not here): receives GameSDK's native callbacks and logs each one as
// "GameSDK.name(arguments)" under the tag "game".
package host;

import android.util.Log;

import com.zenranex.sdk.GameSDK;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each shadowed native only logs. call cuts the brackets from Arrays.toString, so the arguments
 * show comma-separated and a null shows as "null".
 */
@Implements(GameSDK.class)
public class ShadowGameSDK {
	public static final String TAG = "game";

	static void call(String name, Object... args) {
		String list = Arrays.toString(args);
		Log.d(TAG, name + "(" + list.substring(1, list.length() - 1) + ")");
	}

	@Implementation
	protected static void nativeLoginCallback(String channelId, String channelUserId, String session) {
		call("GameSDK.nativeLoginCallback", channelId, channelUserId, session);
	}

	@Implementation
	protected static void nativeLogoutCallback() {
		call("GameSDK.nativeLogoutCallback");
	}

	@Implementation
	protected static void nativePayCallback(String info) {
		call("GameSDK.nativePayCallback", info);
	}

	@Implementation
	protected static void nativeExitCallback() {
		call("GameSDK.nativeExitCallback");
	}

	@Implementation
	protected static void nativeSetPayInfo(String productId, String productName, String userId, String userName,
			String serverId, String callBackInfo) {
		call("GameSDK.nativeSetPayInfo", productId, productName, userId, userName, serverId, callBackInfo);
	}
}
