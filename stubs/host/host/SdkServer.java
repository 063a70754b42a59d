// Stand-in for the channel SDK's own server (login verify and pay order, not here): a JDK HttpServer
// on the address in assets/ljsdk.cfg. It checks each request's sign with the cfg's ids and the key it
// was started with, and logs each request as one line under the tag "SdkServer".
package host;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Each request's query is decoded into a map and checked by verify or order against an MD5 sign of
 * parts joined without separators. Every answer is status 200 with a JSON body whose code is "1"
 * on success and "0" otherwise, including when handling throws. Order numbers rise by one from the
 * clock's milliseconds at class load.
 */
public class SdkServer {
	static final String TAG = "SdkServer";
	private static final AtomicLong lastOrder = new AtomicLong(System.currentTimeMillis());

	private final HttpServer server;
	private final String appId;
	private final String gameId;
	private final String gameKey;

	private SdkServer(JSONObject cfg, String gameKey) throws Exception {
		appId = cfg.getString("app_id");
		gameId = cfg.getString("ld_game_id");
		this.gameKey = gameKey;
		URI verify = URI.create(cfg.getString("login_verify_url"));
		server = HttpServer.create(new InetSocketAddress(verify.getHost(), verify.getPort()), 0);
		server.createContext(verify.getPath(), exchange -> answer(exchange, true));
		server.createContext(URI.create(cfg.getString("pay_request_url")).getPath(), exchange -> answer(exchange, false));
		server.start();
	}

	/** Starts the server on the cfg's address; gameKey null takes the cfg's own ld_game_key. */
	public static SdkServer start(String gameKey) throws Exception {
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ljsdk.cfg");
		JSONObject cfg = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		return new SdkServer(cfg, gameKey != null ? gameKey : cfg.getString("ld_game_key"));
	}

	public void stop() {
		server.stop(0);
	}

	private JSONObject verify(Map<String, String> q) throws Exception {
		JSONObject answer = new JSONObject();
		String uid = q.get("uid");
		if (!sign(q.get("channel"), appId, gameId, gameKey).equals(q.get("sign")) || uid == null || uid.isEmpty()) {
			return answer.put("code", "0");
		}
		String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
		return answer.put("code", "1").put("platformid", uid).put("name", "player" + uid)
				.put("logintime", loginTime).put("sign", sign(uid, loginTime, gameKey));
	}

	private JSONObject order(Map<String, String> q) throws Exception {
		JSONObject answer = new JSONObject();
		if (!sign(q.get("channel"), appId, gameId, q.get("platformid"), q.get("productid"), gameKey)
				.equals(q.get("sign"))) {
			return answer.put("code", "0");
		}
		return answer.put("code", "1").put("order", String.valueOf(lastOrder.incrementAndGet()));
	}

	private static String sign(String... parts) throws Exception {
		byte[] md5 = MessageDigest.getInstance("MD5").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8));
		// Pads the digest to 32 lower-case hex digits, so a digest that starts with zero bytes
		// still gives a full-length string.
		return String.format("%032x", new BigInteger(1, md5));
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> q = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	private void answer(HttpExchange exchange, boolean verify) throws IOException {
		Map<String, String> q = query(exchange);
		String body;
		try {
			body = (verify ? verify(q) : order(q)).toString();
		} catch (Exception e) {
			body = "{\"code\":\"0\"}";
		}
		Log.d(TAG, exchange.getRequestURI().getPath() + " " + q + " -> " + body);
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
