/*
 * Static helpers for the SDK: the Base64 and MD5 hex forms of a UTF-8 string, and an HTTP GET that
 * runs on its own thread and hands its body to an HTTPResult callback. doGet always calls back
 * exactly once, on the success path and on the failure path alike, so a caller can wait for that
 * one call.
 */
package com.zenranex.sdk;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

public class Utils {

	public interface HTTPResult {
		public void onResponse(String response);
	}

	/**
	 * NO_WRAP keeps the result on a single line, with no trailing newline, so it can be put
	 * straight into a query value.
	 */
	public static String getBase64Encode(String str) {
		return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/**
	 * Gives 32 lowercase hex digits, two for each of the 16 digest bytes, or "" if the digest
	 * fails; a caller cannot tell that "" from a real hash by its length alone.
	 */
	public static String getMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking turns each byte into 0..255, so it prints as exactly two digits; for
				// example, byte -1 becomes the int 255, which prints as "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// Runs the GET on its own thread; an unreachable server answers "".
	public static void doGet(final String url, final Map<String, String> params, final HTTPResult result) {
		new Thread(new Runnable() {
			public void run() {
				String response = "";
				try {
					StringBuilder query = new StringBuilder();
					// The first pair gets "?" and each later pair "&". Only the values are
					// URL-encoded, not the keys. A null map or a null value throws inside the try,
					// so the callback gets "".
					for (Map.Entry<String, String> entry : params.entrySet()) {
						query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append("=")
								.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
					// With both timeouts at 5000 ms, an unreachable or silent server ends in the
					// catch after about five seconds, and the callback again gets "".
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					// HttpURLConnection throws here for an error status (400 and up), so such a
					// reply also ends in the catch and yields "" rather than the error body.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
					in.close();
					response = out.toString("UTF-8");
				} catch (Exception e) {
					Log.d("Utils", "doGet " + url + " failed: " + e);
				}
				// The callback runs on this "doGet" thread, not on the main looper, so any UI work
				// must be posted. The test host's settle waits for threads that carry exactly this
				// name.
				result.onResponse(response);
			}
		}, "doGet").start();
	}
}
